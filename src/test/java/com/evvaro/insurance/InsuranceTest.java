package com.evvaro.insurance;

import static com.evvaro.TestSupport.next;
import static com.evvaro.TestSupport.toast;
import static com.evvaro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import com.evvaro.activity.SigninActivity;
import com.evvaro.activity.UploadActivity;
import com.evvaro.activity.YPXZActivity;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.server.DataStore;
import com.evvaro.server.StandInServer;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Insurance, as user 13800000001 (type 1): hub, report, three-step claim, renew, notice, address picker. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    private static final String TIANANMEN = "北京市北京市东城区东长安街天安门";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @Test
    public void hubShowsTheLastMessageAndOpensItsEntries() throws Exception {
        Activity hub = hub();
        TextView message = hub.findViewById(R.id.tv_guarantee_msg);
        waitUntil(() -> message.length() > 0);
        assertEquals("您的报修单BX202405100004已完成维修，请及时支付。", message.getText().toString());
        int[] entries = {R.id.ll_guarantee_report, R.id.ll_guarantee_applyfor, R.id.ll_guarantee_addMoney, R.id.tv_right_titlebar};
        Class<?>[] screens = {ReportActivity.class, CompensateActivity.class, RenewActivity.class, YPXZActivity.class};
        Activity screen = null;
        for (int i = 0; i < entries.length; i++) {
            click(hub, entries[i]);
            screen = next();
            assertEquals(screens[i], screen.getClass());
        }
        click(screen, R.id.iv_yysucceed_pic);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reportChecksEachFieldThenTheServerRecordsIt() throws Exception {
        Activity report = open(hub(), R.id.ll_guarantee_report);
        setText(report, R.id.et_report_name, " ");
        assertEquals("姓名不能为空", submit(report, R.id.tv_submit));
        setText(report, R.id.et_report_name, "李车主");
        setText(report, R.id.et_report_nameNum, "11010519850615432");
        assertEquals("请输入正确的身份证号", submit(report, R.id.tv_submit));
        setText(report, R.id.et_report_nameNum, "110105198506154322");
        setText(report, R.id.et_report_phone, "1380000000");
        assertEquals("请输入正确的手机号码", submit(report, R.id.tv_submit));
        setText(report, R.id.et_report_phone, "13800000001");
        assertEquals("申请类型不能为空", submit(report, R.id.tv_submit));
        chooseType(report, R.id.tv_report_estate);
        assertEquals("车损险", text(report, R.id.tv_report_type));
        assertEquals("是否住院不能为空", submit(report, R.id.tv_submit));
        click(report, R.id.iv_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请选择日期", submit(report, R.id.tv_submit));
        click(report, R.id.et_report_date);
        pickDate(2024, 4, 20, true);
        assertEquals("2024-05-20 10:30", text(report, R.id.tv_report_date));
        assertEquals("请选择地址", submit(report, R.id.tv_submit));
        pickNearestPlace(report, R.id.et_report_adds, 1);
        assertEquals(TIANANMEN, text(report, R.id.tv_report_adds));
        setText(report, R.id.et_detailed_adds, "东侧路口");
        assertEquals("请确认理赔信息", submit(report, R.id.tv_submit));
        click(report, R.id.iv_checkbox);
        assertEquals("报案成功", submit(report, R.id.tv_submit));
        assertTrue(report.isFinishing());
        JsonObject saved = last("reports");
        assertEquals("1", DataStore.str(saved, "userid"));
        assertEquals("3", DataStore.str(saved, "sqtype"));
        assertEquals("2", DataStore.str(saved, "sfzy"));
        assertEquals(TIANANMEN + "-东侧路口", DataStore.str(saved, "cxdd"));
        assertEquals("2024/05/20 10:30:00", DataStore.str(saved, "byx5"));
    }

    @Test
    public void claimGoesFromTheFormThroughThePhotosToTheDeliveryAndBackToTheHub() throws Exception {
        Activity form = open(hub(), R.id.ll_guarantee_applyfor);
        assertEquals("李车主", text(form, R.id.et_report_name));
        assertEquals("110105198506154322", text(form, R.id.et_report_nameNum));
        assertEquals("13800000001", text(form, R.id.et_report_phone));
        chooseType(form, R.id.tv_report_maintain);
        click(form, R.id.et_report_date);
        pickDate(2024, 4, 18, true);
        assertEquals("2024-05-18", text(form, R.id.tv_report_date));
        pickNearestPlace(form, R.id.et_report_adds, 2);
        assertEquals("请确认理赔信息", submit(form, R.id.tv_submit));
        click(form, R.id.iv_checkbox);
        click(form, R.id.tv_submit);
        Activity upload = next();
        assertTrue(upload instanceof UploadActivity);
        assertEquals("请选择图片", submit(upload, R.id.bt_submit));
        click(upload, R.id.iv_car_applyfor);
        Activity selector = next();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gallery it asks
        ClipData photos = ClipData.newRawUri("photos", Uri.fromFile(photo()));
        photos.addItem(new ClipData.Item(Uri.fromFile(photo())));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(selector).callOnActivityResult(1, Activity.RESULT_OK, picked);
        giveResult(selector, upload, 1002);
        assertEquals(2, ((ViewGroup) upload.findViewById(R.id.llContainer)).getChildCount());
        click(upload, R.id.bt_submit);
        Activity delivery = next();
        assertTrue(delivery instanceof OriginalSubmissionActivity);
        assertEquals("请选择原件递交方式", submit(delivery, R.id.bt_submit));
        click(delivery, R.id.iv_up_checkbox);
        assertEquals("请选择日期", submit(delivery, R.id.bt_submit));
        click(delivery, R.id.iv_date);
        pickDate(2024, 4, 25, true);
        pickNearestPlace(delivery, R.id.iv_adds, 4);
        setText(delivery, R.id.et_original_name, "王师傅");
        setText(delivery, R.id.et_original_phone, "13900000000");
        assertEquals("理赔申请已提交", submit(delivery, R.id.bt_submit));
        assertTrue(next() instanceof GuaranteeActivity);
        assertTrue(delivery.isFinishing());
        JsonObject claim = last("claims");
        assertEquals("4", DataStore.str(claim, "sqtype"));
        assertEquals(TIANANMEN + "-", DataStore.str(claim, "lpsqd"));
        assertEquals("1", DataStore.str(claim, "tjfs"));
        assertEquals(TIANANMEN + "-", DataStore.str(claim, "fwdd"));
        assertEquals("王师傅", DataStore.str(claim, "wxname"));
        assertTrue(!DataStore.str(claim, "pictwo").isEmpty());
    }

    @Test
    public void renewChecksTheFormThenTheServerRecordsIt() throws Exception {
        Activity renew = open(hub(), R.id.ll_guarantee_addMoney);
        assertEquals("姓名不能为空", submit(renew, R.id.bt_submit));
        setText(renew, R.id.et_renew_name, "李车主");
        setText(renew, R.id.et_renew_phone, "13800000001");
        setText(renew, R.id.et_renew_nameNum, "110105198506154322");
        assertEquals("车牌号不能为空", submit(renew, R.id.bt_submit));
        setText(renew, R.id.et_renew_carNum, "京A12345");
        assertEquals("请确认理赔信息", submit(renew, R.id.bt_submit));
        click(renew, R.id.iv_checkbox);
        assertEquals("续保申请已提交", submit(renew, R.id.bt_submit));
        assertTrue(renew.isFinishing());
        JsonObject saved = last("renewals");
        assertEquals("BD2024000001", DataStore.str(saved, "bdh"));
        assertEquals("京A12345", DataStore.str(saved, "cph"));
    }

    @Test
    public void addressPickerCentresOnTheFixListsNearbyAndSearchedPlacesAndReturnsOne() throws Exception {
        Activity report = open(hub(), R.id.ll_guarantee_report);
        click(report, R.id.et_report_adds);
        Activity map = next();
        assertTrue(map instanceof BaidudituActivity);
        ListView nearby = map.findViewById(R.id.main_pois);
        waitUntil(() -> nearby.getAdapter() != null);
        Bundle status = new Bundle();
        ((MapView) map.findViewById(R.id.main_bdmap)).onSaveInstanceState(status);
        assertEquals(39.915119, status.getDouble("map_lat"), 1e-9);
        assertEquals(116.403963, status.getDouble("map_lng"), 1e-9);
        assertEquals("天安门", row(nearby, 0, R.id.locationpois_name));
        assertEquals("中国国家博物馆", row(nearby, 1, R.id.locationpois_name));
        assertEquals(5, nearby.getAdapter().getCount());
        ((MapView) map.findViewById(R.id.main_bdmap)).getMap()
                .setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9094, 116.43363)));
        waitUntil(() -> "北京站".equals(row(nearby, 0, R.id.locationpois_name)));
        ListView found = map.findViewById(R.id.main_search_pois);
        setText(map, R.id.main_search_address, "站");
        waitUntil(() -> found.getAdapter() != null);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(3, found.getAdapter().getCount());
        assertEquals("北京西站", row(found, 1, R.id.poisearch_name));
        int metres = (int) DistanceUtil.getDistance(new LatLng(39.915119, 116.403963), new LatLng(39.901960, 116.328190));
        assertEquals(metres + "米", row(found, 1, R.id.poisearch_distance));
        setText(map, R.id.main_search_address, "");
        assertEquals(View.GONE, found.getVisibility());
        setText(map, R.id.main_search_address, "西站");
        waitUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        giveResult(map, report, 1);
        assertEquals("北京市北京市丰台区莲花池东路118号北京西站", text(report, R.id.tv_report_adds));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the type-1 user and opens the insurance hub from the home tile. */
    private Activity hub() throws Exception {
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        setText(signin, R.id.edt_user_code, "13800000001");
        setText(signin, R.id.edt_pwd_code, "123456");
        click(signin, R.id.bt_login);
        Activity main = next();
        click(main, R.id.warranty);
        return next();
    }

    private static Activity open(Activity from, int button) throws Exception {
        click(from, button);
        return next();
    }

    /** Taps the button and returns the toast it shows (a new one, or the same text again). */
    private static String submit(Activity activity, int button) throws Exception {
        ShadowToast.reset();
        click(activity, button);
        return toast();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void chooseType(Activity form, int item) {
        click(form, R.id.et_report_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** Sets the date dialog (month from 0) and, when asked, the time dialog to 10:30. */
    private static void pickDate(int year, int month, int day, boolean withTime) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (withTime) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(10, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the map picker from the form and picks the first nearby place (the location fix). */
    private static void pickNearestPlace(Activity form, int button, int request) throws Exception {
        click(form, button);
        Activity map = next();
        ListView nearby = map.findViewById(R.id.main_pois);
        waitUntil(() -> nearby.getAdapter() != null);
        nearby.performItemClick(null, 0, 0);
        giveResult(map, form, request);
    }

    /** Hands a finished screen's result to the screen that started it, as the system would. */
    private static void giveResult(Activity finished, Activity caller, int request) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).callOnActivityResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static File photo() throws Exception {
        File file = File.createTempFile("claim", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    /** The newest record of a server list. */
    private JsonObject last(String list) throws Exception {
        Field field = StandInServer.class.getDeclaredField("store");
        field.setAccessible(true);
        DataStore store = (DataStore) field.get(server);
        return store.list(list).get(store.list(list).size() - 1).getAsJsonObject();
    }
}
