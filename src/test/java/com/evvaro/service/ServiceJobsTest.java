/*
 * Exercises the customer-side service flows end to end: booking a repair, leasing a vehicle,
 * applying for an e-car plate and requesting an e-car repair. Each test fills a screen through the
 * TestSupport helpers and reads the toast a submit gives. It then checks what the server started
 * in setUp recorded, looked up by collection name, field and value. Validation tests leave one
 * field wrong at a time, so each submit shows the next message in the screen's check order.
 * Different phone numbers sign in as different accounts, whose ids appear in the stored records.
 */
package com.evvaro.service;

import static com.evvaro.TestSupport.idle;
import static com.evvaro.TestSupport.next;
import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickDateTime;
import static com.evvaro.TestSupport.pickImages;
import static com.evvaro.TestSupport.pickItems;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.texts;
import static com.evvaro.TestSupport.toastOf;
import static com.evvaro.TestSupport.type;
import static com.evvaro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.ECarTabActivity;
import com.evvaro.activity.MeRepairsActivity;
import com.evvaro.activity.ReservationActivity;
import com.evvaro.activity.TricycleActivity;
import com.evvaro.activity.YYSucceedActivity;
import com.evvaro.server.StandInServer;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Book a repair, lease a vehicle, e-car plate application and e-car repair request. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Kept so tests can look up what the screens submitted; setUp replaces it before each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @Test
    public void bookRepairShowsInMyRepairsAndMechanicsOpenOrders() throws Exception {
        Activity main = signIn("13800000001");
        ReservationActivity booking = (ReservationActivity) open(main, R.id.carSubscribe);
        // The phone field is prefilled from the signed-in account.
        assertEquals("13800000001", text(booking, R.id.et_number_phone));
        type(booking, R.id.et_number_carUnit, "刹车失灵");
        tap(booking, R.id.iv_date);
        // The month argument is zero-based: 5 is stored as 06 in the order's date checked below.
        pickDateTime(2030, 5, 20, 9, 30);
        tap(booking, R.id.et_registerM_address);
        pickItems(0, 0, 0);
        tap(booking, R.id.iv_address);
        // The map picker is not run; the test takes the intent the screen started and answers it
        // directly with a detail address, as the picker would.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(booking).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("detail_address", "广州市天河路1号"));
        tap(booking, R.id.iv_car_applyfor);
        pickImages(booking, 2);
        tap(booking, R.id.bt_submit);

        // On success the booking screen opens the confirmation and finishes itself.
        Activity done = next();
        assertTrue(done instanceof YYSucceedActivity);
        assertTrue(booking.isFinishing());
        List<JsonObject> orders = server.records("orders", "bxgz", "刹车失灵");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        // The reporter field holds the signed-in account's id, not its phone number.
        assertEquals("1", order.get("bxr").getAsString());
        // The stored address joins the picked region and the detail address with a hyphen.
        assertEquals("广东省广州市天河区-广州市天河路1号", order.get("bxdz").getAsString());
        assertEquals("2030/06/20 09:30:00", order.get("bxrq").getAsString());
        // Two pictures picked gives two comma-separated entries in gzup.
        assertEquals(2, order.get("gzup").getAsString().split(",").length);
        String bxdh = order.get("bxdh").getAsString();
        // The confirmation repeats the date with hyphens and without seconds, names only the
        // region, and includes the generated order number.
        assertEquals("您好！您预约的2030-06-20 09:30到广东省广州市天河区维修故障问题的报修单已生成，报修单号为"
                + bxdh + ",请关注", text(done, R.id.tv_yysucceed_info));

        tap(main, R.id.me);
        // Lets the me tab finish loading before the repair list entry on it is opened.
        idle();
        Activity mine = open(main, R.id.ll_repair);
        assertTrue(mine instanceof MeRepairsActivity);
        // The list loads asynchronously; rows puts each text on its own line, so this matches the
        // order number followed by its not-yet-taken status.
        waitUntil(() -> rows(mine, R.id.list_repairs).contains(bxdh + "\n未接单\n"));
        assertTrue(rows(mine, R.id.list_repairs).contains("广东省广州市天河区-广州市天河路1号"));

        // A mechanic account then sees the same order among the open ones, identified by its
        // number and its fault.
        Activity master = signIn("13800000004");
        Activity open = open(master, R.id.ll_master_receiving);
        waitUntil(() -> rows(open, R.id.list_manage).contains(bxdh));
        assertTrue(rows(open, R.id.list_manage).contains("刹车失灵"));
    }

    @Test
    public void bookRepairChecksEachInput() throws Exception {
        Activity main = signIn("13800000000");
        Activity booking = open(main, R.id.carSubscribe);
        type(booking, R.id.et_number_phone, "");
        // Each submit reports the first failing check, so the messages follow the screen's order:
        // phone, fault, time, picture, then detail address.
        assertEquals("请输入电话", submit(booking));
        type(booking, R.id.et_number_phone, "13800000000");
        assertEquals("故障描述不能为空", submit(booking));
        type(booking, R.id.et_number_carUnit, "不能充电");
        assertEquals("请选择预约时间", submit(booking));
        tap(booking, R.id.iv_date);
        pickDateTime(2030, 0, 2, 14, 0);
        assertEquals("请选择图片", submit(booking));
        tap(booking, R.id.iv_car_applyfor);
        pickImages(booking, 1);
        assertEquals("请选择详细地址", submit(booking));
        // With no region picked, a typed address alone is enough, and it forms the end of the
        // stored address.
        type(booking, R.id.et_registerM_newadds, "朝阳路8号");
        tap(booking, R.id.bt_submit);
        assertTrue(next() instanceof YYSucceedActivity);
        assertTrue(server.records("orders", "bxgz", "不能充电").get(0).get("bxdz").getAsString().endsWith("朝阳路8号"));
    }

    @Test
    public void leaseTwoWheelerPricedByTabAndPeriod() throws Exception {
        Activity main = signIn("13800000002");
        // The lease menu is opened from main and the two-wheeler form from that menu; the result
        // is cast to reach the form's own fields.
        TricycleActivity form = (TricycleActivity) open(open(main, R.id.lease), R.id.tv_lease_2car);
        // Offers load from the server; the first tab's battery text shows they have arrived.
        waitUntil(() -> text(form, R.id.tv_tricycle_cell).equals("48V20Ah锂电"));
        assertEquals("2年", text(form, R.id.rb_tricycle_3time));
        tap(form, R.id.rb_tricycle_3time);
        // The price follows tab, option and period: tab one at the third period is 2400, tab two
        // at that period is 2000, the first option brings it to 100, and the second period to 110,
        // the total later stored.
        assertEquals("2400", text(form, R.id.tv_tricycle_money));
        tap(form, R.id.tv_tricycle_tab2);
        assertEquals("48V24Ah锂电", text(form, R.id.tv_tricycle_cell));
        assertEquals("2000", text(form, R.id.tv_tricycle_money));
        tap(form, R.id.tv_tricycle_select1);
        assertEquals("100", text(form, R.id.tv_tricycle_money));
        tap(form, R.id.rb_tricycle_2time);
        assertEquals("110", text(form, R.id.tv_tricycle_money));
        type(form, R.id.et_tricycle_number, "2");
        type(form, R.id.et_tricycle_unit, "示例物流公司");
        type(form, R.id.et_tricycle_context, "赵经理");
        type(form, R.id.et_tricycle_contextPhone, "13900000000");
        assertEquals("租赁申请已提交", submit(form));
        assertTrue(form.isFinishing());
        // The application is found by the signed-in account's qyid, and its stored fields reflect
        // the choices above, such as count 2 and total 110.
        JsonObject application = server.records("rentApplications", "qyid", "101").get(0);
        assertEquals("4", application.get("tcid").getAsString());
        assertEquals("2", application.get("zlsl").getAsString());
        assertEquals("2", application.get("qyp").getAsString());
        assertEquals("110", application.get("zjzj").getAsString());
        assertEquals("2", application.get("yhqf").getAsString());

        // With no network the offers do not load: the user is told, and a period prices nothing.
        Activity lease = open(main, R.id.lease);
        // The network is cut before the form opens, so its offer request fails while the form
        // loads.
        TestSupport.networkDown();
        TricycleActivity offline = (TricycleActivity) open(lease, R.id.tv_lease_2car);
        assertEquals("网络连接失败", TestSupport.toast());
        tap(offline, R.id.rb_tricycle_3time);
        // With no offers loaded, neither picking a period nor switching tab can fill in a price or
        // battery text.
        assertEquals("", text(offline, R.id.tv_tricycle_money));
        tap(offline, R.id.tv_tricycle_tab2);
        assertEquals("", text(offline, R.id.tv_tricycle_cell));
    }

    @Test
    public void leaseChecksAndRefusal() throws Exception {
        Activity main = signIn("13800000003");
        Activity form = open(open(main, R.id.lease), R.id.tv_lease_coldStorage);
        waitUntil(() -> text(form, R.id.tv_tricycle_size).equals("2.0立方米冷藏箱"));
        // Checks run in the screen's order; a count of 0 passes the empty check and is rejected
        // only after the contact phone passes.
        assertEquals("请选择租赁期限", submit(form));
        tap(form, R.id.rb_tricycle_3time);
        assertEquals("12000", text(form, R.id.tv_tricycle_money));
        assertEquals("租赁数量不能为空", submit(form));
        type(form, R.id.et_tricycle_number, "0");
        assertEquals("申请单位不能为空", submit(form));
        type(form, R.id.et_tricycle_unit, "示例换电站");
        assertEquals("联系人不能为空", submit(form));
        type(form, R.id.et_tricycle_context, "钱站长");
        type(form, R.id.et_tricycle_contextPhone, "1390000");
        // A seven-digit number fails the mobile-number rule.
        assertEquals("请输入正确的手机号码", submit(form));
        type(form, R.id.et_tricycle_contextPhone, "13900000000");
        assertEquals("租赁数量不正确", submit(form));
        assertFalse(form.isFinishing());
        // A refused form stays open and nothing is recorded for this account's zdid.
        assertTrue(server.records("rentApplications", "zdid", "201").isEmpty());
    }

    @Test
    public void plateApplicationWithPhotos() throws Exception {
        Activity main = signIn("13800000001");
        ECarTabActivity ecar = (ECarTabActivity) open(main, R.id.ecar);
        // Page 0 of the e-car tabs is the plate form; its car number is prefilled from the
        // account's vehicle.
        View page = page(ecar, 0);
        waitUntil(() -> text(page, R.id.et_number_carNum).equals("EV0001"));
        assertEquals("保单号不能为空", submit(page));
        type(page, R.id.et_number_carUnit, "BD2024000001");
        assertEquals("请选择开始时间", submit(page));
        tap(page, R.id.iv_date);
        pickDateTime(2025, 2, 1, 8, 0);
        // The end date is one year after the picked start; month 2 is March because the picker's
        // months are zero-based.
        assertEquals("2026-03-01", text(page, R.id.tv_endTime));
        assertEquals("请选择图片", submit(page));
        tap(page, R.id.iv_car_applyfor);
        // Pictures are picked through the host activity, which receives the result on behalf of
        // its page.
        pickImages(ecar, 4);
        type(page, R.id.et_number_carNum, "EV1001");
        // EV1001 already has an application, so submitting is refused and the screen stays open.
        assertEquals("上牌失败该车辆已提交上牌申请", submit(page));
        assertFalse(ecar.isFinishing());
        type(page, R.id.et_number_carNum, "EV0001");
        assertEquals("上牌申请已提交", submit(page));

        assertTrue(ecar.isFinishing());
        JsonObject plate = server.records("plates", "clbm", "EV0001").get(0);
        assertEquals("BD2024000001", plate.get("bdh").getAsString());
        // The stored dates keep only the day; the picked 08:00 becomes midnight.
        assertEquals("2025/03/01 00:00:00", plate.get("createtime").getAsString());
        assertEquals("2026/03/01 00:00:00", plate.get("endtime").getAsString());
        assertEquals("1", plate.get("userid").getAsString());
        assertEquals(3, plate.get("byx1").getAsString().split(",").length);
    }

    @Test
    public void ecarRepairRequest() throws Exception {
        Activity main = signIn("13800000003");
        ECarTabActivity ecar = (ECarTabActivity) open(main, R.id.ecar);
        // Tapping the repair tab shows page 1, whose fields are typed in here.
        tap(ecar, R.id.rl_cloud_eye_repair);
        View page = page(ecar, 1);
        type(page, R.id.et_number_carNum, "京F20001");
        type(page, R.id.et_number_carUnit, "BD2024200001");
        assertEquals("维修申请已提交", submit(page));
        assertTrue(ecar.isFinishing());
        JsonObject request = server.records("ecarRepairs", "bdh", "BD2024200001").get(0);
        assertEquals("京F20001", request.get("cph").getAsString());
        // userid and yhqf come from the signed-in account.
        assertEquals("201", request.get("userid").getAsString());
        assertEquals("3", request.get("yhqf").getAsString());
    }

    // ------------------------------------------------------------ steps

    /** Taps the submit button and returns the toast it gives. */
    private static String submit(Object screen) throws Exception {
        // Takes Object because it is called with both activities and fragment page views.
        return toastOf(screen, R.id.bt_submit);
    }

    /** The texts of every row of a list, one a line. */
    private static String rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        StringBuilder out = new StringBuilder();
        // The adapter is checked on each pass because it may not be set yet while waitUntil polls;
        // getView gets no recycled view, so every row is built fresh.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    private static View page(FragmentActivity host, int index) {
        // Idling first lets pending fragment transactions finish so the fragments and their views
        // exist; the index follows the fragment manager's list order.
        idle();
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView();
    }
}
