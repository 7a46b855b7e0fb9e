package com.evvaro.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.FinishInfoActivity;
import com.evvaro.activity.MasterActivity;
import com.evvaro.activity.SigninActivity;
import com.evvaro.util.SpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The master's me tab, its settings screen, and the first-login completion. */
@RunWith(RobolectricTestRunner.class)
public class MasterProfileTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static Activity signIn(String phone) throws Exception {
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((EditText) signin.findViewById(R.id.edt_user_code)).setText(phone);
        ((EditText) signin.findViewById(R.id.edt_pwd_code)).setText("123456");
        signin.findViewById(R.id.bt_login).performClick();
        return TestSupport.next();
    }

    private static Activity openSettings(Activity master) throws Exception {
        master.findViewById(R.id.me).performClick();
        master.findViewById(R.id.tv_settext).performClick();
        return TestSupport.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Picks the item at each index in the list dialogs shown one after the other. */
    private static void pick(int... indexes) {
        for (int index : indexes) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(index);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and gives the toast it shows (null for none). */
    private static String submit(Activity activity, int button) {
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void meTabShowsTheSavedProfile() throws Exception {
        Activity master = signIn("13800000004");
        assertTrue(master instanceof MasterActivity);
        master.findViewById(R.id.me).performClick();
        assertEquals("张师傅", text(master, R.id.name));
        assertEquals("男", text(master, R.id.sex));
        assertEquals("13800000004", text(master, R.id.phone));
        assertEquals("110108199201012343", text(master, R.id.idCard));
        assertEquals("北京市西城区-西单北大街100号", text(master, R.id.ass));
        assertEquals(" 中国工商银行", text(master, R.id.open));
        assertEquals("6222020200112233445", text(master, R.id.number));
    }

    @Test
    public void settingsSaveRegionBankCardAndAvatar() throws Exception {
        Activity master = signIn("13800000004");
        Activity set = openSettings(master);
        assertEquals("北京市西城区", text(set, R.id.tv_report_adds));
        assertEquals("西单北大街100号", text(set, R.id.et_registerM_user));
        set.findViewById(R.id.et_registerM_address).performClick();
        pick(1, 0, 1);
        assertEquals("浙江省杭州市上城区", text(set, R.id.tv_report_adds));
        type(set, R.id.et_registerM_user, "文三路8号");
        type(set, R.id.et_registerM_bank, "中国银行");
        type(set, R.id.et_registerM_bankNum, "6217000000001234");
        set.findViewById(R.id.iv_info_pic).performClick();
        Intent selector = shadowOf(set).getNextStartedActivity();
        File avatar = File.createTempFile("avatar", ".png");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(avatar.toPath(), picture);
        shadowOf(set).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(avatar.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.submit).performClick();
        TestSupport.waitUntil(set::isFinishing);
        assertEquals("修改成功", TestSupport.toast());
        shadowOf(master).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
        assertEquals("浙江省杭州市上城区-文三路8号", text(master, R.id.ass));
        assertEquals(" 中国银行", text(master, R.id.open));
        assertEquals("6217000000001234", text(master, R.id.number));

        Activity again = signIn("13800000004");
        again.findViewById(R.id.me).performClick();
        assertEquals("浙江省杭州市上城区-文三路8号", text(again, R.id.ass));
        String zp = (String) SpUtils.get(again, "zp", "");
        try (InputStream in = new URL(zp).openStream()) {
            assertArrayEquals(picture, readAll(in));
        }
    }

    @Test
    public void settingsChecksAndSaveWithoutAvatar() throws Exception {
        Activity set = openSettings(signIn("13800000004"));
        type(set, R.id.tv_report_adds, "");
        assertEquals("请输入地址", submit(set, R.id.submit));
        type(set, R.id.tv_report_adds, "北京市西城区");
        type(set, R.id.et_registerM_user, " ");
        assertEquals("请输入详细地址", submit(set, R.id.submit));
        type(set, R.id.et_registerM_user, "西单北大街1号");
        type(set, R.id.et_registerM_bank, "");
        assertEquals("请输入开户银行", submit(set, R.id.submit));
        type(set, R.id.et_registerM_bank, "中国银行");
        type(set, R.id.et_registerM_bankNum, "");
        assertEquals("请输入银行卡号", submit(set, R.id.submit));
        type(set, R.id.et_registerM_bankNum, "6217000000001234");
        set.findViewById(R.id.submit).performClick();
        TestSupport.waitUntil(set::isFinishing);
        assertEquals(1, shadowOf(set).getResultCode());
        Activity again = signIn("13800000004");
        again.findViewById(R.id.me).performClick();
        assertEquals("北京市西城区-西单北大街1号", text(again, R.id.ass));
        assertEquals(" 中国银行", text(again, R.id.open));
    }

    @Test
    public void firstLoginCompletesTheProfile() throws Exception {
        Activity form = signIn("13800000005");
        assertTrue(form instanceof FinishInfoActivity);
        type(form, R.id.et_registerM_name, "王师傅");
        form.findViewById(R.id.iv_sex).performClick();
        pick(0);
        type(form, R.id.et_registerM_personNum, "110108199201012343");
        type(form, R.id.et_registerM_year, "5");
        type(form, R.id.et_registerM_cd, "中级");
        form.findViewById(R.id.et_registerM_address).performClick();
        pick(0, 0, 0);
        assertEquals("广东省广州市天河区", text(form, R.id.et_registerM_user));
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        form.findViewById(R.id.iv_address).performClick();
        Activity map = TestSupport.next();
        ListView places = map.findViewById(R.id.main_pois);
        TestSupport.waitUntil(() -> places.getCount() > 0);
        places.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        String address = text(form, R.id.et_registerM_user);
        assertTrue(address, address.startsWith("北京市"));
        type(form, R.id.et_registerM_bank, "中国银行");
        type(form, R.id.et_registerM_bankNum, "6217000000005678");
        form.findViewById(R.id.bt_register_regis).performClick();
        assertTrue(TestSupport.next() instanceof MasterActivity);
        assertEquals("信息已完善", TestSupport.toast());
        assertTrue(form.isFinishing());

        Activity master = signIn("13800000005");
        assertTrue(master instanceof MasterActivity);
        master.findViewById(R.id.me).performClick();
        assertEquals("王师傅", text(master, R.id.name));
        assertEquals(address, text(master, R.id.ass));
        assertEquals("6217000000005678", text(master, R.id.number));
    }

    @Test
    public void firstLoginChecks() throws Exception {
        Activity form = signIn("13800000005");
        int button = R.id.bt_register_regis;
        assertEquals("请输入姓名", submit(form, button));
        type(form, R.id.et_registerM_name, "王师傅");
        assertEquals("性别不能为空", submit(form, button));
        type(form, R.id.tv_sex, "男");
        type(form, R.id.et_registerM_personNum, "110108199201012344");
        assertEquals("请输入正确的身份证号", submit(form, button));
        type(form, R.id.et_registerM_personNum, "110108199201012343");
        assertEquals("年限不能为空", submit(form, button));
        type(form, R.id.et_registerM_year, "5");
        assertEquals("技能等级不能为空", submit(form, button));
        type(form, R.id.et_registerM_cd, "中级");
        assertEquals("详细地址不能为空", submit(form, button));
        type(form, R.id.et_registerM_user, "北京市东城区东长安街1号");
        assertEquals("开户银行不能为空", submit(form, button));
        type(form, R.id.et_registerM_bank, "中国银行");
        assertEquals("请输入正确的银行卡号", submit(form, button));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
