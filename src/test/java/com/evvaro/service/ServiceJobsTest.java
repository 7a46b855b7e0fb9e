package com.evvaro.service;

import static com.evvaro.TestSupport.next;
import static com.evvaro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.ECarTabActivity;
import com.evvaro.activity.MeRepairsActivity;
import com.evvaro.activity.ReservationActivity;
import com.evvaro.activity.SigninActivity;
import com.evvaro.activity.TricycleActivity;
import com.evvaro.activity.YYSucceedActivity;
import com.evvaro.server.StandInServer;
import com.evvaro.view.imagespicker.ImageSelectorActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book a repair, lease a vehicle, e-car plate application and e-car repair request. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @Test
    public void bookRepairShowsInMyRepairsAndMechanicsOpenOrders() throws Exception {
        Activity main = signIn("13800000001");
        tap(main.findViewById(R.id.carSubscribe));
        ReservationActivity booking = (ReservationActivity) next();
        assertEquals("13800000001", text(booking, R.id.et_number_phone));
        type(booking, R.id.et_number_carUnit, "刹车失灵");
        tap(booking.findViewById(R.id.iv_date));
        pickDateTime(2030, 5, 20, 9, 30);
        tap(booking.findViewById(R.id.et_registerM_address));
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        tap(booking.findViewById(R.id.iv_address));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(booking).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("detail_address", "广州市天河路1号"));
        tap(booking.findViewById(R.id.iv_car_applyfor));
        pickImages(booking, 2);
        tap(booking.findViewById(R.id.bt_submit));

        Activity done = next();
        assertTrue(done instanceof YYSucceedActivity);
        assertTrue(booking.isFinishing());
        List<JsonObject> orders = server.records("orders", "bxgz", "刹车失灵");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("1", order.get("bxr").getAsString());
        assertEquals("广东省广州市天河区-广州市天河路1号", order.get("bxdz").getAsString());
        assertEquals("2030/06/20 09:30:00", order.get("bxrq").getAsString());
        assertEquals(2, order.get("gzup").getAsString().split(",").length);
        String bxdh = order.get("bxdh").getAsString();
        assertEquals("您好！您预约的2030-06-20 09:30到广东省广州市天河区维修故障问题的报修单已生成，报修单号为"
                + bxdh + ",请关注", text(done, R.id.tv_yysucceed_info));

        tap(main.findViewById(R.id.me));
        idle();
        tap(main.findViewById(R.id.ll_repair));
        Activity mine = next();
        assertTrue(mine instanceof MeRepairsActivity);
        waitUntil(() -> rows(mine, R.id.list_repairs).contains(bxdh + "\n未接单\n"));
        assertTrue(rows(mine, R.id.list_repairs).contains("广东省广州市天河区-广州市天河路1号"));

        Activity master = signIn("13800000004");
        tap(master.findViewById(R.id.ll_master_receiving));
        Activity open = next();
        waitUntil(() -> rows(open, R.id.list_manage).contains(bxdh));
        assertTrue(rows(open, R.id.list_manage).contains("刹车失灵"));
    }

    @Test
    public void bookRepairChecksEachInput() throws Exception {
        Activity main = signIn("13800000000");
        tap(main.findViewById(R.id.carSubscribe));
        Activity booking = next();
        type(booking, R.id.et_number_phone, "");
        assertEquals("请输入电话", submit(booking));
        type(booking, R.id.et_number_phone, "13800000000");
        assertEquals("故障描述不能为空", submit(booking));
        type(booking, R.id.et_number_carUnit, "不能充电");
        assertEquals("请选择预约时间", submit(booking));
        tap(booking.findViewById(R.id.iv_date));
        pickDateTime(2030, 0, 2, 14, 0);
        assertEquals("请选择图片", submit(booking));
        tap(booking.findViewById(R.id.iv_car_applyfor));
        pickImages(booking, 1);
        assertEquals("请选择详细地址", submit(booking));
        type(booking, R.id.et_registerM_newadds, "朝阳路8号");
        tap(booking.findViewById(R.id.bt_submit));
        assertTrue(next() instanceof YYSucceedActivity);
        assertTrue(server.records("orders", "bxgz", "不能充电").get(0).get("bxdz").getAsString().endsWith("朝阳路8号"));
    }

    @Test
    public void leaseTwoWheelerPricedByTabAndPeriod() throws Exception {
        Activity main = signIn("13800000002");
        tap(main.findViewById(R.id.lease));
        tap(next().findViewById(R.id.tv_lease_2car));
        TricycleActivity form = (TricycleActivity) next();
        waitUntil(() -> text(form, R.id.tv_tricycle_cell).equals("48V20Ah锂电"));
        assertEquals("2年", text(form, R.id.rb_tricycle_3time));
        tap(form.findViewById(R.id.rb_tricycle_3time));
        assertEquals("2400", text(form, R.id.tv_tricycle_money));
        tap(form.findViewById(R.id.tv_tricycle_tab2));
        assertEquals("48V24Ah锂电", text(form, R.id.tv_tricycle_cell));
        assertEquals("2000", text(form, R.id.tv_tricycle_money));
        tap(form.findViewById(R.id.tv_tricycle_select1));
        assertEquals("100", text(form, R.id.tv_tricycle_money));
        tap(form.findViewById(R.id.rb_tricycle_2time));
        assertEquals("110", text(form, R.id.tv_tricycle_money));
        type(form, R.id.et_tricycle_number, "2");
        type(form, R.id.et_tricycle_unit, "示例物流公司");
        type(form, R.id.et_tricycle_context, "赵经理");
        type(form, R.id.et_tricycle_contextPhone, "13900000000");
        assertEquals("租赁申请已提交", submit(form));
        assertTrue(form.isFinishing());
        JsonObject application = server.records("rentApplications", "qyid", "101").get(0);
        assertEquals("4", application.get("tcid").getAsString());
        assertEquals("2", application.get("zlsl").getAsString());
        assertEquals("2", application.get("qyp").getAsString());
        assertEquals("110", application.get("zjzj").getAsString());
        assertEquals("2", application.get("yhqf").getAsString());
    }

    @Test
    public void leaseChecksAndRefusal() throws Exception {
        Activity main = signIn("13800000003");
        tap(main.findViewById(R.id.lease));
        tap(next().findViewById(R.id.tv_lease_coldStorage));
        Activity form = next();
        waitUntil(() -> text(form, R.id.tv_tricycle_size).equals("2.0立方米冷藏箱"));
        assertEquals("请选择租赁期限", submit(form));
        tap(form.findViewById(R.id.rb_tricycle_3time));
        assertEquals("12000", text(form, R.id.tv_tricycle_money));
        assertEquals("租赁数量不能为空", submit(form));
        type(form, R.id.et_tricycle_number, "0");
        assertEquals("申请单位不能为空", submit(form));
        type(form, R.id.et_tricycle_unit, "示例换电站");
        assertEquals("联系人不能为空", submit(form));
        type(form, R.id.et_tricycle_context, "钱站长");
        type(form, R.id.et_tricycle_contextPhone, "1390000");
        assertEquals("请输入正确的手机号码", submit(form));
        type(form, R.id.et_tricycle_contextPhone, "13900000000");
        assertEquals("租赁数量不正确", submit(form));
        assertFalse(form.isFinishing());
        assertTrue(server.records("rentApplications", "zdid", "201").isEmpty());
    }

    @Test
    public void plateApplicationWithPhotos() throws Exception {
        Activity main = signIn("13800000001");
        tap(main.findViewById(R.id.ecar));
        ECarTabActivity ecar = (ECarTabActivity) next();
        View page = page(ecar, 0);
        waitUntil(() -> text(page, R.id.et_number_carNum).equals("EV0001"));
        assertEquals("保单号不能为空", submit(page));
        type(page, R.id.et_number_carUnit, "BD2024000001");
        assertEquals("请选择开始时间", submit(page));
        tap(page.findViewById(R.id.iv_date));
        pickDateTime(2025, 2, 1, 8, 0);
        assertEquals("2026-03-01", text(page, R.id.tv_endTime));
        assertEquals("请选择图片", submit(page));
        tap(page.findViewById(R.id.iv_car_applyfor));
        pickImages(ecar, 4);
        type(page, R.id.et_number_carNum, "EV1001");
        assertEquals("上牌失败该车辆已提交上牌申请", submit(page));
        assertFalse(ecar.isFinishing());
        type(page, R.id.et_number_carNum, "EV0001");
        assertEquals("上牌申请已提交", submit(page));

        assertTrue(ecar.isFinishing());
        JsonObject plate = server.records("plates", "clbm", "EV0001").get(0);
        assertEquals("BD2024000001", plate.get("bdh").getAsString());
        assertEquals("2025/03/01 00:00:00", plate.get("createtime").getAsString());
        assertEquals("2026/03/01 00:00:00", plate.get("endtime").getAsString());
        assertEquals("1", plate.get("userid").getAsString());
        assertEquals(3, plate.get("byx1").getAsString().split(",").length);
    }

    @Test
    public void ecarRepairRequest() throws Exception {
        Activity main = signIn("13800000003");
        tap(main.findViewById(R.id.ecar));
        ECarTabActivity ecar = (ECarTabActivity) next();
        tap(ecar.findViewById(R.id.rl_cloud_eye_repair));
        View page = page(ecar, 1);
        type(page, R.id.et_number_carNum, "京F20001");
        type(page, R.id.et_number_carUnit, "BD2024200001");
        assertEquals("维修申请已提交", submit(page));
        assertTrue(ecar.isFinishing());
        JsonObject request = server.records("ecarRepairs", "bdh", "BD2024200001").get(0);
        assertEquals("京F20001", request.get("cph").getAsString());
        assertEquals("201", request.get("userid").getAsString());
        assertEquals("3", request.get("yhqf").getAsString());
    }

    // ------------------------------------------------------------ steps

    private static Activity signIn(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        type(signin, R.id.edt_user_code, phone);
        type(signin, R.id.edt_pwd_code, "123456");
        tap(signin.findViewById(R.id.bt_login));
        return next();
    }

    /** Answers the date dialog, then the time dialog (month from 0). */
    private static void pickDateTime(int year, int month, int day, int hour, int minute) {
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Runs the image selector the host just opened: the gallery gives back count new picture
     * files, and the selector's answer goes to the host (and from it to a fragment that asked).
     */
    private static void pickImages(Activity host, int count) throws Exception {
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, open).setup().get();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, picked);
        shadowOf(host).receiveResult(open, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
    }

    /** Taps the submit button and returns the toast it gives. */
    private static String submit(Object screen) throws Exception {
        ShadowToast.reset();
        tap(find(screen, R.id.bt_submit));
        return TestSupport.toast();
    }

    /** The texts of every row of a list, one a line. */
    private static String rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View page(FragmentActivity host, int index) {
        idle();
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView();
    }

    private static void type(Object screen, int id, String text) {
        ((EditText) find(screen, id)).setText(text);
    }

    private static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    private static View find(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    /** A click as a user makes it: the app's queued work runs before the next one. */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
