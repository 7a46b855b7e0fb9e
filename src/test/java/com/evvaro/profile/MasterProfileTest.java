/*
 * Drives a signed-in mechanic account through three places: its me tab, the settings screen
 * reached from that tab, and the form a not-yet-completed account lands on at first sign-in. The
 * TestSupport helpers do the tapping, typing, picking and toast reading. Each test signs in by
 * phone number, acts on the screens, and usually signs in again to prove a change was stored and
 * not just shown. Expected values come from the account data held by the server started in setUp,
 * so two phone numbers play two roles: one account is already complete, the other still needs its
 * profile filled in.
 */
package com.evvaro.profile;

import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickItems;
import static com.evvaro.TestSupport.receiveResult;
import static com.evvaro.TestSupport.selectImage;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.toastNow;
import static com.evvaro.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.FinishInfoActivity;
import com.evvaro.activity.MasterActivity;
import com.evvaro.util.SpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The master's me tab, its settings screen, and the first-login completion. */
@RunWith(RobolectricTestRunner.class)
public class MasterProfileTest {
    @Before
    public void setUp() throws Exception {
        // A fresh server before every test keeps edits made by one test, such as a changed
        // address, from leaking into the next test's expected values.
        TestSupport.startServer();
    }

    /**
     * The settings entry sits on the me tab, so the tab must be tapped before settings can be
     * opened; the activity returned is the settings screen started from it.
     */
    private static Activity openSettings(Activity master) throws Exception {
        tap(master, R.id.me);
        return open(master, R.id.tv_settext);
    }

    @Test
    public void meTabShowsTheSavedProfile() throws Exception {
        Activity master = signIn("13800000004");
        assertTrue(master instanceof MasterActivity);
        tap(master, R.id.me);
        assertEquals("张师傅", text(master, R.id.name));
        assertEquals("男", text(master, R.id.sex));
        assertEquals("13800000004", text(master, R.id.phone));
        assertEquals("110108199201012343", text(master, R.id.idCard));
        assertEquals("北京市西城区-西单北大街100号", text(master, R.id.ass));
        // The bank name is displayed with a leading space, so the expected text keeps it.
        assertEquals(" 中国工商银行", text(master, R.id.open));
        assertEquals("6222020200112233445", text(master, R.id.number));
    }

    @Test
    public void settingsSaveRegionBankCardAndAvatar() throws Exception {
        Activity master = signIn("13800000004");
        Activity set = openSettings(master);
        assertEquals("北京市西城区", text(set, R.id.tv_report_adds));
        assertEquals("西单北大街100号", text(set, R.id.et_registerM_user));
        tap(set, R.id.et_registerM_address);
        // Picks the second province, its first city and its second district, in that order, which
        // produces the combined region text asserted next.
        pickItems(1, 0, 1);
        assertEquals("浙江省杭州市上城区", text(set, R.id.tv_report_adds));
        type(set, R.id.et_registerM_user, "文三路8号");
        type(set, R.id.et_registerM_bank, "中国银行");
        type(set, R.id.et_registerM_bankNum, "6217000000001234");
        tap(set, R.id.iv_info_pic);
        // The avatar is a small file of known bytes so that the same bytes can be compared after
        // the round trip through upload and download.
        File avatar = File.createTempFile("avatar", ".png");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(avatar.toPath(), picture);
        selectImage(set, avatar);
        tap(set, R.id.submit);
        // Submitting works asynchronously; waiting for the screen to finish ensures the toast and
        // the result exist before they are read.
        TestSupport.waitUntil(set::isFinishing);
        assertEquals("修改成功", TestSupport.toast());
        // Delivers the settings screen's result to the master screen, which is what makes its me
        // tab show the new address and bank details.
        receiveResult(master, set);
        assertEquals("浙江省杭州市上城区-文三路8号", text(master, R.id.ass));
        assertEquals(" 中国银行", text(master, R.id.open));
        assertEquals("6217000000001234", text(master, R.id.number));

        // Signing in again reloads the profile, so these checks prove the save was stored rather
        // than only displayed.
        Activity again = signIn("13800000004");
        tap(again, R.id.me);
        assertEquals("浙江省杭州市上城区-文三路8号", text(again, R.id.ass));
        // After the new sign-in the stored "zp" value is a URL; reading it must return exactly the
        // bytes written, showing the avatar was uploaded intact.
        String zp = (String) SpUtils.get(again, "zp", "");
        try (InputStream in = new URL(zp).openStream()) {
            assertArrayEquals(picture, readAll(in));
        }
    }

    @Test
    public void settingsChecksAndSaveWithoutAvatar() throws Exception {
        // Each required field is cleared in turn while the rest stay valid, so every submit toast
        // names exactly one field, in the order the screen checks them.
        Activity set = openSettings(signIn("13800000004"));
        type(set, R.id.tv_report_adds, "");
        assertEquals("请输入地址", toastNow(set, R.id.submit));
        type(set, R.id.tv_report_adds, "北京市西城区");
        // A single space counts as empty, so the detail address check ignores surrounding
        // whitespace.
        type(set, R.id.et_registerM_user, " ");
        assertEquals("请输入详细地址", toastNow(set, R.id.submit));
        type(set, R.id.et_registerM_user, "西单北大街1号");
        type(set, R.id.et_registerM_bank, "");
        assertEquals("请输入开户银行", toastNow(set, R.id.submit));
        type(set, R.id.et_registerM_bank, "中国银行");
        type(set, R.id.et_registerM_bankNum, "");
        assertEquals("请输入银行卡号", toastNow(set, R.id.submit));
        type(set, R.id.et_registerM_bankNum, "6217000000001234");
        tap(set, R.id.submit);
        TestSupport.waitUntil(set::isFinishing);
        // Without a new avatar the save still succeeds, and the screen finishes with result code
        // 1.
        assertEquals(1, shadowOf(set).getResultCode());
        Activity again = signIn("13800000004");
        tap(again, R.id.me);
        assertEquals("北京市西城区-西单北大街1号", text(again, R.id.ass));
        assertEquals(" 中国银行", text(again, R.id.open));
    }

    @Test
    public void firstLoginCompletesTheProfile() throws Exception {
        // This phone number belongs to an account without a completed profile, so sign-in opens
        // the completion form instead of the master screen.
        Activity form = signIn("13800000005");
        assertTrue(form instanceof FinishInfoActivity);
        type(form, R.id.et_registerM_name, "王师傅");
        tap(form, R.id.iv_sex);
        pickItems(0);
        type(form, R.id.et_registerM_personNum, "110108199201012343");
        type(form, R.id.et_registerM_year, "5");
        type(form, R.id.et_registerM_cd, "中级");
        tap(form, R.id.et_registerM_address);
        // Choosing the first entry at each of the three levels fills the address field with that
        // region; the map pick below then replaces it.
        pickItems(0, 0, 0);
        assertEquals("广东省广州市天河区", text(form, R.id.et_registerM_user));
        // The location, storage and phone-state permissions are granted before the map screen
        // opens, so it shows its list of places.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Activity map = open(form, R.id.iv_address);
        ListView places = map.findViewById(R.id.main_pois);
        // Nearby places load asynchronously, so the test waits for at least one row before
        // clicking the first.
        TestSupport.waitUntil(() -> places.getCount() > 0);
        places.performItemClick(null, 0, 0);
        receiveResult(form, map);
        String address = text(form, R.id.et_registerM_user);
        // Only the prefix is checked because the first place is whatever the map lookup returned;
        // the full text is kept and compared after the next sign-in.
        assertTrue(address, address.startsWith("北京市"));
        type(form, R.id.et_registerM_bank, "中国银行");
        type(form, R.id.et_registerM_bankNum, "6217000000005678");
        tap(form, R.id.bt_register_regis);
        // Submitting both starts the master screen and finishes the form, so the account goes
        // straight on without signing in again.
        assertTrue(TestSupport.next() instanceof MasterActivity);
        assertEquals("信息已完善", TestSupport.toast());
        assertTrue(form.isFinishing());

        Activity master = signIn("13800000005");
        assertTrue(master instanceof MasterActivity);
        tap(master, R.id.me);
        assertEquals("王师傅", text(master, R.id.name));
        assertEquals(address, text(master, R.id.ass));
        assertEquals("6217000000005678", text(master, R.id.number));
    }

    @Test
    public void firstLoginChecks() throws Exception {
        // Each submit shows the message for the first invalid field, and filling that field moves
        // the message on to the next one.
        Activity form = signIn("13800000005");
        int button = R.id.bt_register_regis;
        assertEquals("请输入姓名", toastNow(form, button));
        type(form, R.id.et_registerM_name, "王师傅");
        assertEquals("性别不能为空", toastNow(form, button));
        type(form, R.id.tv_sex, "男");
        // This number differs from the valid one below only in its last character, so it fails on
        // the check character rather than on length or format.
        type(form, R.id.et_registerM_personNum, "110108199201012344");
        assertEquals("请输入正确的身份证号", toastNow(form, button));
        type(form, R.id.et_registerM_personNum, "110108199201012343");
        assertEquals("年限不能为空", toastNow(form, button));
        type(form, R.id.et_registerM_year, "5");
        assertEquals("技能等级不能为空", toastNow(form, button));
        type(form, R.id.et_registerM_cd, "中级");
        assertEquals("详细地址不能为空", toastNow(form, button));
        type(form, R.id.et_registerM_user, "北京市东城区东长安街1号");
        assertEquals("开户银行不能为空", toastNow(form, button));
        type(form, R.id.et_registerM_bank, "中国银行");
        // The card number was never typed, yet the message is the format one, so an empty card
        // number is reported as an invalid number.
        assertEquals("请输入正确的银行卡号", toastNow(form, button));
    }

    /**
     * Reads a stream to its end in 4096-byte chunks; the loop stops when read returns -1 at end of
     * stream.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
