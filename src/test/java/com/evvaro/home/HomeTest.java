package com.evvaro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.CarInfoActivity;
import com.evvaro.activity.CloudEyeActivity;
import com.evvaro.activity.ECarTabActivity;
import com.evvaro.activity.FavorableActivity;
import com.evvaro.activity.InformationActivity;
import com.evvaro.activity.LeaseActivity;
import com.evvaro.activity.MeInfoActivity;
import com.evvaro.activity.MeRepairsActivity;
import com.evvaro.activity.MeWarrantyActivity;
import com.evvaro.activity.ShareBatteryActivity;
import com.evvaro.activity.SigninActivity;
import com.evvaro.util.SpUtils;
import com.evvaro.view.imagespicker.ImageSelectorActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the user's home, messages and me tabs, personal info, car info, policy and offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String NO_AUTHORITY = "暂无操作权限";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static Activity signIn(String phone) throws Exception {
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((EditText) signin.findViewById(R.id.edt_user_code)).setText(phone);
        ((EditText) signin.findViewById(R.id.edt_pwd_code)).setText("123456");
        click(signin, R.id.bt_login);
        return TestSupport.next();
    }

    /** Taps and lets the main thread run (ButterKnife ignores taps until the last one is handled). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The next screen the app started, not created. */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The toast the tap shows, or null. */
    private static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Waits for Glide to show the picture. */
    private static void waitLoaded(ImageView view) throws Exception {
        TestSupport.waitUntil(() -> view.getDrawable() instanceof GlideDrawable);
    }

    /** Opens the screen a tap starts, with no toast left from before. */
    private static Activity open(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        click(activity, id);
        return TestSupport.next();
    }

    /** Waits for the banner's next turn (every 4 s) and its scroll, and taps the picture shown. */
    private static void tapBanner(ViewPager banner) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4700));
        banner.computeScroll();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no picture shown");
    }

    private static int selectedDot(Activity main) {
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.pic_viewpager_ll);
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void stationHomeTabsTilesAndBanner() throws Exception {
        Activity main = signIn("13800000003");
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp);
        click(main, R.id.main_info);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.me);
        assertEquals(2, pages.getCurrentItem());
        click(main, R.id.main);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.main).isSelected() && !main.findViewById(R.id.me).isSelected());

        assertTrue(shown(main, R.id.ecar) && shown(main, R.id.lease) && shown(main, R.id.cloud) && shown(main, R.id.carQuest));
        assertTrue(!shown(main, R.id.warranty) && !shown(main, R.id.vip) && !shown(main, R.id.carSubscribe));
        click(main, R.id.ecar);
        assertEquals(ECarTabActivity.class.getName(), started());
        click(main, R.id.lease);
        assertEquals(LeaseActivity.class.getName(), started());
        click(main, R.id.cloud);
        assertEquals(CloudEyeActivity.class.getName(), started());
        click(main, R.id.carQuest);
        Activity battery = TestSupport.next();
        assertTrue(battery instanceof ShareBatteryActivity);
        assertTrue(TestSupport.screenText(battery).startsWith("共享电池\n"));

        // A station's banner has three pictures: privacy notice, leasing, news.
        ViewPager banner = (ViewPager) main.findViewById(R.id.iv_main);
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.pic_viewpager_ll)).getChildCount());
        assertEquals(0, selectedDot(main));
        tapBanner(banner);
        assertEquals(1, selectedDot(main));
        assertEquals(LeaseActivity.class.getName(), started());
        tapBanner(banner);
        assertEquals(2, selectedDot(main));
        assertEquals(InformationActivity.class.getName(), started());
        tapBanner(banner);
        assertEquals(0, selectedDot(main));
        assertEquals("保护隐私", ShadowToast.getTextOfLatestToast().toString());
        assertNull(started());
    }

    /** A user of type 0: gated tiles and rows refuse even when tapped; no vehicle, no offers. */
    @Test
    public void plainUserIsRefusedAndHasNoVehicleNorOffers() throws Exception {
        Activity main = signIn("13800000000");
        assertTrue(shown(main, R.id.carQuest) && shown(main, R.id.carSubscribe));
        for (int tile : new int[]{R.id.ecar, R.id.lease, R.id.cloud, R.id.warranty, R.id.vip}) {
            assertTrue(!shown(main, tile));
            assertEquals(NO_AUTHORITY, toastOf(main, tile));
            assertNull(started());
        }
        // Two pictures: the second is the news.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.pic_viewpager_ll)).getChildCount());
        tapBanner((ViewPager) main.findViewById(R.id.iv_main));
        assertEquals(InformationActivity.class.getName(), started());

        click(main, R.id.me);
        assertTrue(shown(main, R.id.ll_car) && !shown(main, R.id.ll_mine));
        assertEquals(NO_AUTHORITY, toastOf(main, R.id.ll_mine));
        assertNull(started());
        open(main, R.id.ll_car);
        assertEquals("暂无车辆信息", TestSupport.toast());
        Activity offers = open(main, R.id.ll_activit);
        assertEquals("暂无优惠活动", TestSupport.toast());
        assertEquals(0, ((ListView) offers.findViewById(R.id.list_favorable)).getChildCount());
    }

    @Test
    public void messagesTabShowsTheUsersMessages() throws Exception {
        Activity main = signIn("13800000001");
        click(main, R.id.main_info);
        ListView list = (ListView) main.findViewById(R.id.info_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        View last = list.getChildAt(2);
        assertEquals("维修通知", text(last, R.id.meassage));
        assertEquals("您的报修单BX202405100004已完成维修，请及时支付。", text(last, R.id.msg_details));
        assertEquals("2024/05/21", text(last, R.id.time));
    }

    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        Activity main = signIn("13800000001");
        click(main, R.id.me);
        assertEquals("李车主", text(main, R.id.gang));
        assertTrue(shown(main, R.id.ll_car) && shown(main, R.id.ll_mine));
        int[] rows = {R.id.ll_personal, R.id.ll_car, R.id.ll_mine, R.id.ll_repair, R.id.ll_activit};
        Class<?>[] screens = {MeInfoActivity.class, CarInfoActivity.class, MeWarrantyActivity.class,
                MeRepairsActivity.class, FavorableActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), started());
        }

        // A station has neither a vehicle record nor a policy here.
        Activity station = signIn("13800000003");
        click(station, R.id.me);
        assertTrue(!shown(station, R.id.ll_car) && !shown(station, R.id.ll_mine));
        assertEquals(NO_AUTHORITY, toastOf(station, R.id.ll_car));
        assertEquals(NO_AUTHORITY, toastOf(station, R.id.ll_mine));
        assertNull(started());
    }

    private static Activity openPersonalInfo(Activity main) throws Exception {
        click(main, R.id.me);
        return open(main, R.id.ll_personal);
    }

    /** Back from personal info to the me tab, as the system hands its result to the tab. */
    private static void back(Activity main, Activity info) {
        info.finish();
        shadowOf(main).receiveResult(new Intent(main, MeInfoActivity.class), shadowOf(info).getResultCode(),
                shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalInfoIsSavedWithAndWithoutAvatar() throws Exception {
        Activity main = signIn("13800000001");
        Activity info = openPersonalInfo(main);
        assertEquals("男", text(info, R.id.tv_sex));
        click(info, R.id.submit);
        ((EditText) info.findViewById(R.id.et_info_name)).setText("李新名");
        click(info, R.id.iv_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowToast.reset();
        click(info, R.id.submit);
        assertEquals("修改成功", TestSupport.toast());
        assertEquals("李新名", text(info, R.id.tv_info_name));
        assertEquals("女", text(info, R.id.tv_sex));
        back(main, info);
        assertEquals("李新名", text(main, R.id.gang));

        // Again, with a picture from the image selector as the new avatar.
        info = openPersonalInfo(main);
        click(info, R.id.submit);
        ((EditText) info.findViewById(R.id.et_info_idcard)).setText("110105198506154399");
        click(info, R.id.iv_info_pic);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File picture = File.createTempFile("avatar", ".png");
        Files.copy(new File("stubs/images/car.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        ShadowToast.reset();
        click(info, R.id.submit);
        assertEquals("修改成功", TestSupport.toast());
        assertEquals("110105198506154399", text(info, R.id.tv_info_idcard));
        back(main, info);
        assertEquals(picture.getPath(), SpUtils.get(main, "zp", ""));

        // The next sign-in, on a device that kept nothing, gets the saved values from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences(SpUtils.FILE_NAME, 0).edit().clear().commit();
        main = signIn("13800000001");
        click(main, R.id.me);
        assertEquals("李新名", text(main, R.id.gang));
        String avatar = (String) SpUtils.get(main, "zp", "");
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:") && avatar.contains("/images/"));
        waitLoaded((ImageView) main.findViewById(R.id.head));
        info = openPersonalInfo(main);
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("110105198506154399", text(info, R.id.tv_info_idcard));
    }

    @Test
    public void personalInfoNeedsNameAndSex() throws Exception {
        // The company account has no sex on record.
        Activity info = openPersonalInfo(signIn("13800000002"));
        click(info, R.id.submit);
        ((EditText) info.findViewById(R.id.et_info_name)).setText(" ");
        assertEquals("姓名不能为空", toastOf(info, R.id.submit));
        ((EditText) info.findViewById(R.id.et_info_name)).setText("示例物流");
        assertEquals("请选择性别", toastOf(info, R.id.submit));
        assertEquals("示例物流公司", text(info, R.id.tv_info_name));
    }

    @Test
    public void carInfoShowsTheUsersVehicle() throws Exception {
        Activity main = signIn("13800000001");
        click(main, R.id.me);
        Activity car = open(main, R.id.ll_car);
        TestSupport.waitUntil(() -> text(car, R.id.tv_car_num).length() > 0);
        assertEquals("京A12345", text(car, R.id.tv_car_num));
        assertEquals("二轮车", text(car, R.id.tv_car_type));
        assertEquals("LEV2024A0001", text(car, R.id.tv_car_date));
        assertEquals("EV0001", text(car, R.id.tv_date_change));
        waitLoaded((ImageView) car.findViewById(R.id.iv_clxx));
    }

    @Test
    public void myPolicyShowsPolicyAndClaims() throws Exception {
        Activity main = signIn("13800000001");
        click(main, R.id.me);
        Activity policy = open(main, R.id.ll_mine);
        assertEquals("查询成功", TestSupport.toast());
        assertEquals("BD2024000001", text(policy, R.id.tv_bdnum));
        assertEquals("李车主", text(policy, R.id.tv_bd_person));
        assertEquals("13800000001", text(policy, R.id.tv_bd_contextphone));
        assertEquals("有效", text(policy, R.id.tv_bd_state));
        ListView claims = (ListView) policy.findViewById(R.id.list_bd);
        assertEquals(2, claims.getCount());
        assertEquals("通过", text(claims.getChildAt(0), R.id.state));
    }

    @Test
    public void expiredPolicyShowsAsExpired() throws Exception {
        Activity main = signIn("13800000006");
        click(main, R.id.me);
        Activity policy = open(main, R.id.ll_mine);
        TestSupport.waitUntil(() -> text(policy, R.id.tv_bdnum).length() > 0);
        assertEquals("过保", text(policy, R.id.tv_bd_state));
        assertEquals("未通过", text(((ListView) policy.findViewById(R.id.list_bd)).getChildAt(0), R.id.state));
    }

    @Test
    public void myOffersListsThePurchases() throws Exception {
        Activity main = signIn("13800000001");
        click(main, R.id.me);
        Activity offers = open(main, R.id.ll_activit);
        ListView list = (ListView) offers.findViewById(R.id.list_favorable);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("春季保养特惠", text(row, R.id.vip_list_buyCar));
        assertEquals("购买时间： 2024/03/15 10:20:00", text(row, R.id.vip_list_price));
        waitLoaded((ImageView) row.findViewById(R.id.vip_list_icon));
    }
}
