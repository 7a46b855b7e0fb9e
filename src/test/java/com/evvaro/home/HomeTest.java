/*
 * Checks the home screen after sign-in for each account type: which tiles and me-tab rows show,
 * what tapping them starts or refuses, and how the banner turns and responds to taps. It also
 * covers the message list, personal-info editing with and without an avatar, vehicle info, the
 * policy with its claims, and bought offers. A test server starts before each test, and the server
 * field lets a test change stored records before signing in. Screens the app merely starts are
 * checked through started, which pops the next start intent. Screens that must be driven come from
 * open or TestSupport.next. Asynchronous loads are awaited with waitUntil, and Glide images with
 * waitLoaded.
 */
package com.evvaro.home;

import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickItems;
import static com.evvaro.TestSupport.receiveResult;
import static com.evvaro.TestSupport.selectImage;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.toastNow;
import static com.evvaro.TestSupport.toastOf;
import static com.evvaro.TestSupport.type;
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
import android.widget.ImageView;
import android.widget.ListView;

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
import com.evvaro.server.StandInServer;
import com.evvaro.util.SpUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the user's home, messages and me tabs, personal info, car info, policy and offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Toast text expected whenever an account without the right type taps a gated tile or row.
     */
    private static final String NO_AUTHORITY = "暂无操作权限";
    /**
     * Kept so a test can edit stored records before a sign-in.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The next screen the app started, not created. */
    private static String started() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // and null means nothing more was started; tests call it right after each tap to keep taps
        // and screens paired.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Waits for Glide to show the picture. */
    private static void waitLoaded(ImageView view) throws Exception {
        // Glide sets a GlideDrawable only once the image has loaded, so a placeholder or an empty
        // view keeps the wait going.
        TestSupport.waitUntil(() -> view.getDrawable() instanceof GlideDrawable);
    }

    /** Waits for the banner's next turn (every 4 s) and its scroll, and taps the picture shown. */
    private static void tapBanner(ViewPager banner) {
        // Idling the main looper 4700 ms runs the banner's 4-second timer once and leaves time for
        // the page change to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4700));
        // computeScroll advances the scroller so getScrollX has reached the new page before
        // children are compared.
        banner.computeScroll();
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The child whose left edge equals the scroll offset is the page filling the view.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example when the scroll
        // stopped between pages.
        throw new AssertionError("no picture shown");
    }

    /**
     * Returns the index of the selected indicator dot, or -1 when none is selected.
     */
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
        tap(main, R.id.main_info);
        // The three bottom tabs map to pager pages 0, 1 and 2.
        assertEquals(1, pages.getCurrentItem());
        tap(main, R.id.me);
        assertEquals(2, pages.getCurrentItem());
        tap(main, R.id.main);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.main).isSelected() && !main.findViewById(R.id.me).isSelected());

        // A station sees these four tiles, and the three below are hidden for it.
        assertTrue(shown(main, R.id.ecar) && shown(main, R.id.lease) && shown(main, R.id.cloud) && shown(main, R.id.carQuest));
        assertTrue(!shown(main, R.id.warranty) && !shown(main, R.id.vip) && !shown(main, R.id.carSubscribe));
        tap(main, R.id.ecar);
        assertEquals(ECarTabActivity.class.getName(), started());
        tap(main, R.id.lease);
        assertEquals(LeaseActivity.class.getName(), started());
        tap(main, R.id.cloud);
        assertEquals(CloudEyeActivity.class.getName(), started());
        tap(main, R.id.carQuest);
        // Unlike the tiles above, the car-query screen is taken through TestSupport.next so its
        // title and back arrow can be tried.
        Activity battery = TestSupport.next();
        assertTrue(battery instanceof ShareBatteryActivity);
        assertTrue(TestSupport.screenText(battery).startsWith("共享电池\n"));
        tap(battery, R.id.iv_left_titlebar);
        // The title-bar back arrow finishes the battery screen.
        assertTrue(battery.isFinishing());

        // A station's banner has three pictures: privacy notice, leasing, news.
        ViewPager banner = (ViewPager) main.findViewById(R.id.iv_main);
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.pic_viewpager_ll)).getChildCount());
        // Each tapBanner call is one turn, so the dot follows the page: 1, then 2, then back to 0
        // after the last page, where the tap toasts and starts nothing.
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
        // Once the screen's window is gone, the banner turns no more.
        int shownItem = banner.getCurrentItem();
        // Removing the decor view detaches the banner from its window; 9 seconds would otherwise
        // be two more turns, so an unchanged item shows the timer stops on detach.
        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(shownItem, banner.getCurrentItem());
    }

    /** A user of type 0: gated tiles and rows refuse even when tapped; no vehicle, no offers. */
    @Test
    public void plainUserIsRefusedAndHasNoVehicleNorOffers() throws Exception {
        Activity main = signIn("13800000000");
        assertTrue(shown(main, R.id.carQuest) && shown(main, R.id.carSubscribe));
        for (int tile : new int[]{R.id.ecar, R.id.lease, R.id.cloud, R.id.warranty, R.id.vip}) {
            assertTrue(!shown(main, tile));
            // toastNow taps the hidden tile and returns its toast; the refusal comes even though
            // the tile is not visible.
            assertEquals(NO_AUTHORITY, toastNow(main, tile));
            assertNull(started());
        }
        // Two pictures: the second is the news.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.pic_viewpager_ll)).getChildCount());
        tapBanner((ViewPager) main.findViewById(R.id.iv_main));
        assertEquals(InformationActivity.class.getName(), started());

        tap(main, R.id.me);
        assertTrue(shown(main, R.id.ll_car) && !shown(main, R.id.ll_mine));
        assertEquals(NO_AUTHORITY, toastNow(main, R.id.ll_mine));
        assertNull(started());
        // The car screen is still created, but with no vehicle it only toasts that there is none.
        open(main, R.id.ll_car);
        assertEquals("暂无车辆信息", TestSupport.toast());
        Activity offers = open(main, R.id.ll_activit);
        assertEquals("暂无优惠活动", TestSupport.toast());
        // getChildCount counts laid-out rows, so zero means no offer row was drawn.
        assertEquals(0, ((ListView) offers.findViewById(R.id.list_favorable)).getChildCount());
    }

    @Test
    public void messagesTabShowsTheUsersMessages() throws Exception {
        // Blanking the first message's name on the server before sign-in gives the first row the
        // untitled case the final checks need.
        server.records("messages", "id", "1").get(0).addProperty("name", "");
        Activity main = signIn("13800000001");
        tap(main, R.id.main_info);
        ListView list = (ListView) main.findViewById(R.id.info_list);
        // This account has three messages; the third row's time is shown as year/month/day.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        View last = list.getChildAt(2);
        assertEquals("维修通知", text(last, R.id.meassage));
        assertEquals("您的报修单BX202405100004已完成维修，请及时支付。", text(last, R.id.msg_details));
        assertEquals("2024/05/21", text(last, R.id.time));
        // The first message has no name and shows no title; its row, reused for a named one, shows it.
        View first = list.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.meassage).getVisibility());
        // Passing the untitled first row as the convertView for position 2 proves the adapter sets
        // the title back to VISIBLE on reuse.
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, first, list).findViewById(R.id.meassage).getVisibility());
    }

    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        Activity main = signIn("13800000001");
        tap(main, R.id.me);
        assertEquals("李车主", text(main, R.id.gang));
        assertTrue(shown(main, R.id.ll_car) && shown(main, R.id.ll_mine));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.ll_personal, R.id.ll_car, R.id.ll_mine, R.id.ll_repair, R.id.ll_activit};
        Class<?>[] screens = {MeInfoActivity.class, CarInfoActivity.class, MeWarrantyActivity.class,
                MeRepairsActivity.class, FavorableActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            assertEquals(screens[i].getName(), started());
        }

        // A station has neither a vehicle record nor a policy here.
        Activity station = signIn("13800000003");
        tap(station, R.id.me);
        // A second sign-in, as the station, in the same test: its me tab hides the car and policy
        // rows and refuses them when tapped.
        assertTrue(!shown(station, R.id.ll_car) && !shown(station, R.id.ll_mine));
        assertEquals(NO_AUTHORITY, toastNow(station, R.id.ll_car));
        assertEquals(NO_AUTHORITY, toastNow(station, R.id.ll_mine));
        assertNull(started());
    }

    private static Activity openPersonalInfo(Activity main) throws Exception {
        tap(main, R.id.me);
        // Returns the created info screen, which the tests need for typing and for sending its
        // result back to main.
        return open(main, R.id.ll_personal);
    }

    @Test
    public void personalInfoIsSavedWithAndWithoutAvatar() throws Exception {
        Activity main = signIn("13800000001");
        Activity info = openPersonalInfo(main);
        assertEquals("男", text(info, R.id.tv_sex));
        // The first submit tap switches to edit mode; the next one saves.
        tap(info, R.id.submit);
        type(info, R.id.et_info_name, "李新名");
        tap(info, R.id.iv_sex);
        // Picks the second entry of the sex dialog, shown afterwards as female.
        pickItems(1);
        assertEquals("修改成功", toastOf(info, R.id.submit));
        assertEquals("李新名", text(info, R.id.tv_info_name));
        assertEquals("女", text(info, R.id.tv_sex));
        info.finish();
        // Finishing the info screen and handing its result to main refreshes the name on the me
        // tab.
        receiveResult(main, info);
        assertEquals("李新名", text(main, R.id.gang));

        // Again, with a picture from the image selector as the new avatar.
        info = openPersonalInfo(main);
        tap(info, R.id.submit);
        type(info, R.id.et_info_idcard, "110105198506154399");
        tap(info, R.id.iv_info_pic);
        // A temp copy of a test image, because the saved avatar path is compared with this file's
        // own path.
        File picture = File.createTempFile("avatar", ".png");
        Files.copy(new File("stubs/images/car.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        selectImage(info, picture);
        assertEquals("修改成功", toastOf(info, R.id.submit));
        assertEquals("110105198506154399", text(info, R.id.tv_info_idcard));
        info.finish();
        receiveResult(main, info);
        // After a save with a picture, the zp preference holds that local file path.
        assertEquals(picture.getPath(), SpUtils.get(main, "zp", ""));

        // The next sign-in, on a device that kept nothing, gets the saved values from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences(SpUtils.FILE_NAME, 0).edit().clear().commit();
        main = signIn("13800000001");
        tap(main, R.id.me);
        assertEquals("李新名", text(main, R.id.gang));
        String avatar = (String) SpUtils.get(main, "zp", "");
        // The avatar now comes back as an http URL on the local host under an images path, not as
        // the file path stored before.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:") && avatar.contains("/images/"));
        waitLoaded((ImageView) main.findViewById(R.id.head));
        Activity again = openPersonalInfo(main);
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("110105198506154399", text(again, R.id.tv_info_idcard));

        // An update that cannot reach the server stays in edit mode with what was typed.
        tap(again, R.id.submit);
        type(again, R.id.et_info_name, "李再改");
        // With requests failing, the screen must stay in edit mode, shown by the submit label, and
        // keep the typed name.
        TestSupport.networkDown();
        tap(again, R.id.submit);
        TestSupport.waitUntil(() -> text(again, R.id.submit).equals("确定修改"));
        assertEquals("李再改", text(again, R.id.et_info_name));
    }

    @Test
    public void personalInfoNeedsNameAndSex() throws Exception {
        // The company account has no sex on record.
        Activity info = openPersonalInfo(signIn("13800000002"));
        tap(info, R.id.submit);
        // A name of only a space counts as empty.
        type(info, R.id.et_info_name, " ");
        assertEquals("姓名不能为空", toastNow(info, R.id.submit));
        type(info, R.id.et_info_name, "示例物流");
        assertEquals("请选择性别", toastNow(info, R.id.submit));
        // A refused save leaves the displayed name as the server's.
        assertEquals("示例物流公司", text(info, R.id.tv_info_name));
    }

    @Test
    public void carInfoShowsTheUsersVehicle() throws Exception {
        Activity main = signIn("13800000001");
        tap(main, R.id.me);
        Activity car = open(main, R.id.ll_car);
        // The car fields fill after the reply; a non-empty plate marks that point.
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
        tap(main, R.id.me);
        Activity policy = open(main, R.id.ll_mine);
        // The policy query toasts success, and by then the fields below are filled.
        assertEquals("查询成功", TestSupport.toast());
        assertEquals("BD2024000001", text(policy, R.id.tv_bdnum));
        assertEquals("李车主", text(policy, R.id.tv_bd_person));
        assertEquals("13800000001", text(policy, R.id.tv_bd_contextphone));
        assertEquals("有效", text(policy, R.id.tv_bd_state));
        ListView claims = (ListView) policy.findViewById(R.id.list_bd);
        assertEquals(2, claims.getCount());
        assertEquals("通过", text(claims.getChildAt(0), R.id.state));
        // The second claim is still under review and has no service date: the first's row, reused
        // for it, keeps none of the first's.
        assertEquals("服务日期 2024/03/10", text(claims.getChildAt(0), R.id.bltime));
        // Row 0, reused for position 1, comes back with an empty date, so the adapter clears the
        // field rather than keeping the reused text.
        assertEquals("", text(claims.getAdapter().getView(1, claims.getChildAt(0), claims), R.id.bltime));
    }

    @Test
    public void expiredPolicyShowsAsExpired() throws Exception {
        // This account holds a policy past its term and a rejected claim.
        Activity main = signIn("13800000006");
        tap(main, R.id.me);
        Activity policy = open(main, R.id.ll_mine);
        TestSupport.waitUntil(() -> text(policy, R.id.tv_bdnum).length() > 0);
        assertEquals("过保", text(policy, R.id.tv_bd_state));
        assertEquals("未通过", text(((ListView) policy.findViewById(R.id.list_bd)).getChildAt(0), R.id.state));
    }

    @Test
    public void myOffersListsThePurchases() throws Exception {
        Activity main = signIn("13800000001");
        tap(main, R.id.me);
        Activity offers = open(main, R.id.ll_activit);
        ListView list = (ListView) offers.findViewById(R.id.list_favorable);
        // One purchase row is expected for this account.
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("春季保养特惠", text(row, R.id.vip_list_buyCar));
        assertEquals("购买时间： 2024/03/15 10:20:00", text(row, R.id.vip_list_price));
        waitLoaded((ImageView) row.findViewById(R.id.vip_list_icon));
    }
}
