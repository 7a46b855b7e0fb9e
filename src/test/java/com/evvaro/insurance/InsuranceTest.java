/*
 * Runs the insurance screens reached from the home warranty tile as account 0001: the hub's latest
 * message and entries, the report form, the three-screen claim, the renewal form and the Baidu map
 * address picker. Form tests tap submit while one field is still wrong, compare the refusal toast,
 * then correct that field, so the toast sequence also pins the order the checks run in. After a
 * successful submit, the record the server stored is fetched through the server field and compared
 * key by key. Address fields are filled by pickNearestPlace, which opens the picker, taps its
 * first nearby place and hands the result back to the form.
 */
package com.evvaro.insurance;

import static com.evvaro.TestSupport.next;
import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickDateTime;
import static com.evvaro.TestSupport.pickImages;
import static com.evvaro.TestSupport.pickItems;
import static com.evvaro.TestSupport.receiveResult;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.toastOf;
import static com.evvaro.TestSupport.type;
import static com.evvaro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.CompensateActivity;
import com.evvaro.activity.GuaranteeActivity;
import com.evvaro.activity.OriginalSubmissionActivity;
import com.evvaro.activity.RenewActivity;
import com.evvaro.activity.ReportActivity;
import com.evvaro.activity.UploadActivity;
import com.evvaro.activity.YPXZActivity;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.server.DataStore;
import com.evvaro.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Insurance, as user 13800000001 (type 1): hub, report, three-step claim, renew, notice, address picker. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    /**
     * The address the picker returns for its first nearby place; stored records join it to the
     * typed detail with a hyphen.
     */
    private static final String TIANANMEN = "北京市北京市东城区东长安街天安门";
    /**
     * Reassigned when the claim test starts a new server after the network failure, so later
     * record reads reach that server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @Test
    public void hubShowsTheLastMessageAndOpensItsEntries() throws Exception {
        Activity hub = hub();
        TextView message = hub.findViewById(R.id.tv_guarantee_msg);
        // The message arrives after a reply, so the wait is on its length.
        waitUntil(() -> message.length() > 0);
        assertEquals("您的报修单BX202405100004已完成维修，请及时支付。", message.getText().toString());
        // entries and screens are parallel: open on entries[i] must create screens[i], and the
        // title bar's right item opens the notice screen.
        int[] entries = {R.id.ll_guarantee_report, R.id.ll_guarantee_applyfor, R.id.ll_guarantee_addMoney, R.id.tv_right_titlebar};
        Class<?>[] screens = {ReportActivity.class, CompensateActivity.class, RenewActivity.class, YPXZActivity.class};
        Activity screen = null;
        for (int i = 0; i < entries.length; i++) {
            screen = open(hub, entries[i]);
            assertEquals(screens[i], screen.getClass());
        }
        // The last screen opened is the notice, which its picture closes.
        tap(screen, R.id.iv_yysucceed_pic);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reportChecksEachFieldThenTheServerRecordsIt() throws Exception {
        Activity report = open(hub(), R.id.ll_guarantee_report);
        type(report, R.id.et_report_name, " ");
        assertEquals("姓名不能为空", toastOf(report, R.id.tv_submit));
        type(report, R.id.et_report_name, "李车主");
        // A 17-digit id number is refused, and the 18-digit one below passes.
        type(report, R.id.et_report_nameNum, "11010519850615432");
        assertEquals("请输入正确的身份证号", toastOf(report, R.id.tv_submit));
        type(report, R.id.et_report_nameNum, "110105198506154322");
        // Ten digits fail the phone check, and eleven pass.
        type(report, R.id.et_report_phone, "1380000000");
        assertEquals("请输入正确的手机号码", toastOf(report, R.id.tv_submit));
        type(report, R.id.et_report_phone, "13800000001");
        assertEquals("申请类型不能为空", toastOf(report, R.id.tv_submit));
        // chooseType opens the type popup and clicks the given item, whose label then shows in the
        // type field.
        chooseType(report, R.id.tv_report_estate);
        assertEquals("车损险", text(report, R.id.tv_report_type));
        assertEquals("是否住院不能为空", toastOf(report, R.id.tv_submit));
        tap(report, R.id.iv_sex);
        // The second choice for the hospital question, later stored as 2 in sfzy.
        pickItems(1);
        assertEquals("请选择日期", toastOf(report, R.id.tv_submit));
        tap(report, R.id.et_report_date);
        // Month argument 4 is shown as month 05; the report keeps hours and minutes.
        pickDateTime(2024, 4, 20, 10, 30);
        assertEquals("2024-05-20 10:30", text(report, R.id.tv_report_date));
        assertEquals("请选择地址", toastOf(report, R.id.tv_submit));
        pickNearestPlace(report, R.id.et_report_adds);
        assertEquals(TIANANMEN, text(report, R.id.tv_report_adds));
        type(report, R.id.et_detailed_adds, "东侧路口");
        assertEquals("请确认理赔信息", toastOf(report, R.id.tv_submit));
        // The tick box comes last: without it, submit stops at the confirmation toast.
        tap(report, R.id.iv_checkbox);
        assertEquals("报案成功", toastOf(report, R.id.tv_submit));
        assertTrue(report.isFinishing());
        JsonObject saved = server.records("reports", "phone", "13800000001").get(0);
        // The record is found by phone: userid 1 is the signed-in account, sqtype 3 the chosen
        // type, and byx5 holds the picked time with slashes and seconds.
        assertEquals("1", DataStore.str(saved, "userid"));
        assertEquals("3", DataStore.str(saved, "sqtype"));
        assertEquals("2", DataStore.str(saved, "sfzy"));
        assertEquals(TIANANMEN + "-东侧路口", DataStore.str(saved, "cxdd"));
        assertEquals("2024/05/20 10:30:00", DataStore.str(saved, "byx5"));
    }

    @Test
    public void claimGoesFromTheFormThroughThePhotosToTheDeliveryAndBackToTheHub() throws Exception {
        Activity form = open(hub(), R.id.ll_guarantee_applyfor);
        // The claim form comes prefilled with the account's name, id number and phone.
        assertEquals("李车主", text(form, R.id.et_report_name));
        assertEquals("110105198506154322", text(form, R.id.et_report_nameNum));
        assertEquals("13800000001", text(form, R.id.et_report_phone));
        chooseType(form, R.id.tv_report_maintain);
        tap(form, R.id.et_report_date);
        pickDateTime(2024, 4, 18, 10, 30);
        // Unlike the report, the claim date shows only the day; the picked time is dropped from
        // the display.
        assertEquals("2024-05-18", text(form, R.id.tv_report_date));
        pickNearestPlace(form, R.id.et_report_adds);
        assertEquals("请确认理赔信息", toastOf(form, R.id.tv_submit));
        tap(form, R.id.iv_checkbox);
        // With the box ticked, submit opens the photo screen instead of sending anything.
        Activity upload = open(form, R.id.tv_submit);
        assertTrue(upload instanceof UploadActivity);
        assertEquals("请选择图片", toastOf(upload, R.id.bt_submit));
        tap(upload, R.id.iv_car_applyfor);
        pickImages(upload, 2);
        // Two picked images add two views to the container.
        assertEquals(2, ((ViewGroup) upload.findViewById(R.id.llContainer)).getChildCount());
        Activity delivery = open(upload, R.id.bt_submit);
        assertTrue(delivery instanceof OriginalSubmissionActivity);
        assertEquals("请选择原件递交方式", toastOf(delivery, R.id.bt_submit));
        // ticked and unticked again: neither way is chosen
        tap(delivery, R.id.iv_up_checkbox);
        tap(delivery, R.id.iv_up_checkbox);
        assertEquals("请选择原件递交方式", toastOf(delivery, R.id.bt_submit));
        // A third tap ticks the box again, so the refusal moves on to the missing date.
        tap(delivery, R.id.iv_up_checkbox);
        assertEquals("请选择日期", toastOf(delivery, R.id.bt_submit));
        tap(delivery, R.id.iv_date);
        pickDateTime(2024, 4, 25, 10, 30);
        pickNearestPlace(delivery, R.id.iv_adds);
        type(delivery, R.id.et_original_name, "王师傅");
        type(delivery, R.id.et_original_phone, "13900000000");
        // Sent while the network is gone, the user is told; sent again once it is back, it goes through.
        TestSupport.networkDown();
        assertEquals("网络连接失败", toastOf(delivery, R.id.bt_submit));
        // The new server must be assigned to the field so the record lookup below reads from the
        // server that took the claim.
        server = TestSupport.startServer();
        assertEquals("理赔申请已提交", toastOf(delivery, R.id.bt_submit));
        // A successful claim creates the hub again and finishes the delivery screen.
        assertTrue(next() instanceof GuaranteeActivity);
        assertTrue(delivery.isFinishing());
        JsonObject claim = server.records("claims", "wxphone", "13900000000").get(0);
        assertEquals("4", DataStore.str(claim, "sqtype"));
        // With no detail typed, the stored address still ends in the hyphen separator.
        assertEquals(TIANANMEN + "-", DataStore.str(claim, "lpsqd"));
        assertEquals("1", DataStore.str(claim, "tjfs"));
        assertEquals(TIANANMEN + "-", DataStore.str(claim, "fwdd"));
        assertEquals("王师傅", DataStore.str(claim, "wxname"));
        // A non-empty pictwo shows the uploaded photos reached the record.
        assertTrue(!DataStore.str(claim, "pictwo").isEmpty());
    }

    @Test
    public void renewChecksTheFormThenTheServerRecordsIt() throws Exception {
        Activity renew = open(hub(), R.id.ll_guarantee_addMoney);
        // An empty form stops at the name check first.
        assertEquals("姓名不能为空", toastOf(renew, R.id.bt_submit));
        type(renew, R.id.et_renew_name, "李车主");
        type(renew, R.id.et_renew_phone, "13800000001");
        type(renew, R.id.et_renew_nameNum, "110105198506154322");
        assertEquals("车牌号不能为空", toastOf(renew, R.id.bt_submit));
        type(renew, R.id.et_renew_carNum, "京A12345");
        assertEquals("请确认理赔信息", toastOf(renew, R.id.bt_submit));
        tap(renew, R.id.iv_checkbox);
        assertEquals("续保申请已提交", toastOf(renew, R.id.bt_submit));
        assertTrue(renew.isFinishing());
        JsonObject saved = server.records("renewals", "phone", "13800000001").get(0);
        // The policy number comes from the account's policy, not from anything typed.
        assertEquals("BD2024000001", DataStore.str(saved, "bdh"));
        assertEquals("京A12345", DataStore.str(saved, "cph"));
    }

    @Test
    public void addressPickerCentresOnTheFixListsNearbyAndSearchedPlacesAndReturnsOne() throws Exception {
        Activity report = open(hub(), R.id.ll_guarantee_report);
        Activity map = open(report, R.id.et_report_adds);
        assertTrue(map instanceof BaidudituActivity);
        ListView nearby = map.findViewById(R.id.main_pois);
        waitUntil(() -> nearby.getAdapter() != null);
        Bundle status = new Bundle();
        ((MapView) map.findViewById(R.id.main_bdmap)).onSaveInstanceState(status);
        // The map's saved state holds its centre, which must equal the current location to within
        // 1e-9 degrees.
        assertEquals(39.915119, status.getDouble("map_lat"), 1e-9);
        assertEquals(116.403963, status.getDouble("map_lng"), 1e-9);
        assertEquals("天安门", row(nearby, 0, R.id.locationpois_name));
        assertEquals("中国国家博物馆", row(nearby, 1, R.id.locationpois_name));
        assertEquals(5, nearby.getAdapter().getCount());
        // Row 0 alone has the marker and the orange name, whichever rows' views are reused.
        View one = nearby.getAdapter().getView(1, null, nearby);
        View two = nearby.getAdapter().getView(2, null, nearby);
        View zero = nearby.getAdapter().getView(0, one, nearby);
        // Row 0, built on row 1's view, gains a second child, the marker, while other rows keep a
        // single child.
        assertEquals(2, ((ViewGroup) zero).getChildCount());
        assertEquals(1, ((ViewGroup) two).getChildCount());
        View reused = nearby.getAdapter().getView(1, zero, nearby);
        assertEquals(1, ((ViewGroup) reused).getChildCount());
        // Row 0's view reused for row 1 must drop both the marker and the #FF5722 name colour.
        assertNotEquals(Color.parseColor("#FF5722"), ((TextView) reused.findViewById(R.id.locationpois_name)).getCurrentTextColor());
        ((MapView) map.findViewById(R.id.main_bdmap)).getMap()
                .setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9094, 116.43363)));
        waitUntil(() -> "北京站".equals(row(nearby, 0, R.id.locationpois_name)));
        ListView found = map.findViewById(R.id.main_search_pois);
        type(map, R.id.main_search_address, "站");
        waitUntil(() -> found.getAdapter() != null);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(3, found.getAdapter().getCount());
        assertEquals("北京西站", row(found, 1, R.id.poisearch_name));
        // The distance column is measured from the current location, not the moved centre, and the
        // int cast truncates it to whole metres.
        int metres = (int) DistanceUtil.getDistance(new LatLng(39.915119, 116.403963), new LatLng(39.901960, 116.328190));
        assertEquals(metres + "米", row(found, 1, R.id.poisearch_distance));
        // A search with no places in the city leaves none of the last rows to tap.
        type(map, R.id.main_search_address, "外滩");
        waitUntil(() -> found.getVisibility() == View.GONE);
        // Clearing the box after an empty search keeps the results list hidden.
        type(map, R.id.main_search_address, "");
        assertEquals(View.GONE, found.getVisibility());
        type(map, R.id.main_search_address, "西站");
        waitUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == 1);
        // Tapping the only match sends its full address back to the report form.
        found.performItemClick(null, 0, 0);
        receiveResult(report, map);
        assertEquals("北京市北京市丰台区莲花池东路118号北京西站", text(report, R.id.tv_report_adds));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the type-1 user and opens the insurance hub from the home tile. */
    private Activity hub() throws Exception {
        return open(signIn("13800000001"), R.id.warranty);
    }

    private static String row(ListView list, int position, int id) {
        // Builds the row with no convertView, so its text comes from a fresh view rather than from
        // a row the list laid out.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private static void chooseType(Activity form, int item) {
        tap(form, R.id.et_report_type);
        // Takes Robolectric's latest popup window, the type menu just opened, and clicks the given
        // item inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** Opens the map picker from the form and picks the first nearby place (the location fix). */
    private static void pickNearestPlace(Activity form, int button) throws Exception {
        Activity map = open(form, button);
        ListView nearby = map.findViewById(R.id.main_pois);
        waitUntil(() -> nearby.getAdapter() != null);
        // A null view with position 0 picks the first nearby place, the current location's own
        // spot.
        nearby.performItemClick(null, 0, 0);
        receiveResult(form, map);
    }
}
