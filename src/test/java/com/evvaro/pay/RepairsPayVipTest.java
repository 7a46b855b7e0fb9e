/*
 * Exercises the owner's repair orders end to end under Robolectric. This covers listing and
 * showing orders, paying by member card or WeChat, parts used, the VIP card, activation and buying
 * an offer from the home banner. `WXAPIFactory.setNextResult` chooses what the next WeChat pay
 * call answers. `wechatAnswers` then replays the pay entry's return intent into the paying screen
 * through `ActivityController.newIntent`, since that is how the toast appears. Outcomes are
 * checked both on screen and in the server's records.
 */
package com.evvaro.pay;

import static com.evvaro.TestSupport.idle;
import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickItems;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.toastOf;
import static com.evvaro.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.CheckPayActivity;
import com.evvaro.activity.InformationDetailsActivity;
import com.evvaro.activity.VipActivity;
import com.evvaro.server.StandInServer;
import com.evvaro.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: my repairs, paying them (member card, WeChat), parts used, VIP card, activation, offers. */
@RunWith(RobolectricTestRunner.class)
public class RepairsPayVipTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, because payments and activation change its records.
        server = TestSupport.startServer();
    }

    @Test
    public void myRepairsListTheOrdersAndShowOne() throws Exception {
        // Removing this property from the first order sets up the case that the time check below
        // covers.
        server.records("orders", "id", "1").get(0).remove("byx5");
        Activity repairs = myRepairs("13800000001");
        ListView list = (ListView) repairs.findViewById(R.id.list_repairs);
        StringBuilder rows = new StringBuilder();
        // Rows are built from the adapter with no recycled view, so every order is read whether or
        // not it is laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(text(row, R.id.tv_bxd)).append(' ').append(text(row, R.id.tv_state)).append('\n');
        }
        assertEquals("BX202405200001 未接单\nBX202405180002 维修接单\nBX202405150003 维修中\n"
                + "BX202405100004 维修完成\nBX202404100001 已结算\n", rows.toString());
        // The first order has no created time; its report time shows, even in another order's row.
        assertEquals("2024-05-20 09:00", text(list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list), R.id.tv_time));

        // Index 3 is the completed order. `openOrder` starts its pay screen from the intent that
        // the row's button sent.
        Activity order = openOrder(list, 3).get();
        String shown = TestSupport.screenText(order);
        assertTrue(shown, shown.contains("BX202405100004\n报修时间\n2024-05-10 09:30\n"));
        assertTrue(shown, shown.contains("完成时间\n2024-05-10 16:00\n维修金额\n180.00元\n"));
        // The pay button shows for the completed order and is hidden for the settled one at index
        // 4.
        assertEquals(View.VISIBLE, order.findViewById(R.id.bt_submit).getVisibility());
        assertEquals(View.GONE, openOrder(list, 4).get().findViewById(R.id.bt_submit).getVisibility());
    }

    @Test
    public void memberCardPaysTheRatedOrderOrRefusesAnExpiredCard() throws Exception {
        Activity order = openOrder((ListView) myRepairs("13800000001").findViewById(R.id.list_repairs), 3).get();
        View stars = order.findViewById(R.id.starbar);
        // The touch goes to the star bar's parent at 70% of the bar's width. The rating then
        // stored on the order is 4.
        touch((View) stars.getParent(), stars.getWidth() * 0.7f, stars.getHeight() / 2f);
        payWith(order, 0);
        assertEquals("支付成功", TestSupport.toast());
        assertTrue(order.isFinishing());
        JsonObject paid = server.records("orders", "id", "4").get(0);
        assertEquals(6, paid.get("state").getAsInt());
        assertEquals(4, paid.get("plxx").getAsInt());
        // The card's balance of 500 less the 180 repair leaves 320.
        assertEquals(320, server.records("cards", "userid", "1").get(0).get("hyye").getAsInt());
        assertEquals(180, server.records("consumptions", "content", "报修单BX202405100004会员卡支付")
                .get(0).get("money").getAsInt());

        // This owner's card has expired, so payment is refused and the order stays in state 5.
        order = openOrder((ListView) myRepairs("13800000006").findViewById(R.id.list_repairs), 0).get();
        payWith(order, 0);
        assertEquals("会员卡已过期，支付失败", TestSupport.toast());
        assertFalse(order.isFinishing());
        assertEquals(5, server.records("orders", "id", "6").get(0).get("state").getAsInt());
    }

    @Test
    public void wechatAnswersUnpaidUnlessATestPays() throws Exception {
        ActivityController<CheckPayActivity> order =
                openOrder((ListView) myRepairs("13800000001").findViewById(R.id.list_repairs), 3);
        // With no result set, the WeChat answer is a cancellation.
        payWith(order.get(), 1);
        assertEquals("取消支付", wechatAnswers(order));
        WXAPIFactory.setNextResult(-1);
        payWith(order.get(), 1);
        assertEquals("支付失败", wechatAnswers(order));
        // With this system property set, the toast starts with the WeChat error prefix followed by
        // XML. The property lasts for the whole JVM, so it is cleared in `finally` to keep it out
        // of later pay calls and tests.
        System.setProperty("wx.apikey", "another merchant key");
        try {
            payWith(order.get(), 1);
            assertTrue(TestSupport.toast().startsWith("微信支付错误<xml>"));
        } finally {
            System.clearProperty("wx.apikey");
        }
        // None of the three failed attempts changes the order's state.
        assertEquals(5, server.records("orders", "id", "4").get(0).get("state").getAsInt());

        WXAPIFactory.setNextResult(0);
        payWith(order.get(), 1);
        wechatAnswers(order);
        TestSupport.waitUntil(() -> order.get().isFinishing());
        assertEquals(6, server.records("orders", "id", "4").get(0).get("state").getAsInt());
        // A successful WeChat payment moves the order to state 6 and records a payment of type
        // "2".
        assertEquals("2", server.records("payments", "wxid", "4").get(0).get("type").getAsString());

        // Paid in WeChat, but the server cannot be told: the user is asked to call for help.
        ActivityController<CheckPayActivity> other =
                openOrder((ListView) myRepairs("13800000006").findViewById(R.id.list_repairs), 0);
        WXAPIFactory.setNextResult(0);
        payWith(other.get(), 1);
        assertTrue(TestSupport.next() instanceof WXPayEntryActivity);
        // The network goes down after the pay entry has started but before its intent reaches the
        // screen. The report to the server then fails, so the user is asked to call for help.
        TestSupport.networkDown();
        // The return intent is delivered by hand here rather than through `wechatAnswers`, because
        // the network must drop in between.
        other.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.waitUntil(() -> "支付失败,请联系管理员。".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(other.get().isFinishing());
    }

    @Test
    public void partsUsedInARepair() throws Exception {
        ListView list = (ListView) myRepairs("13800000001").findViewById(R.id.list_repairs);
        Activity parts = open(openOrder(list, 3).get(), R.id.tv_right);
        TestSupport.waitUntil(() -> ((ListView) parts.findViewById(R.id.listView)).getAdapter() != null);
        // Idling a little longer lets any posted work run before the screen text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("更换配件\n14寸真空胎\n60\nx1\n碟刹片\n30\nx1\n", TestSupport.screenText(parts));

        // The unaccepted order has no parts, so a no-data toast is shown.
        open(openOrder(list, 0).get(), R.id.tv_right);
        assertEquals("暂无数据", TestSupport.toast());
    }

    @Test
    public void vipCardShowsTheBalanceAndRecords() throws Exception {
        Activity main = signIn("13800000001");
        Activity vip = open(main, R.id.vip);
        assertTrue(vip instanceof VipActivity);
        // The balance text is longer than its label only once the amount has been appended, so
        // both the records and the balance have arrived.
        TestSupport.waitUntil(() -> ((ListView) vip.findViewById(R.id.vip_list)).getAdapter().getCount() > 0
                && text(vip, R.id.tv_difference).length() > "余额".length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String shown = TestSupport.screenText(vip);
        assertTrue(shown, shown.contains("车牌号 京A12345\n有效期限 2099/12/31\n"));
        assertTrue(shown, shown.contains("余额\r\r\r\r\r500\n"));
        assertTrue(shown, shown.contains("报修单BX202404100001会员卡支付"));
    }

    @Test
    public void activationChecksTheFormThenMakesAMember() throws Exception {
        Activity main = signIn("13800000007");
        Activity form = open(main, R.id.vip);
        // The form is checked in this order: card number, phone format, activation code. Only then
        // does the server judge the code, rejecting a wrong one.
        assertEquals("会员卡号不能为空", toastOf(form, R.id.bt_submit));
        type(form, R.id.et_no_vip_number, "VIP0003");
        type(form, R.id.et_no_vip_name, "刘车主");
        type(form, R.id.et_no_vip_phone, "1380000");
        assertEquals("请输入正确的手机号码", toastOf(form, R.id.bt_submit));
        type(form, R.id.et_no_vip_phone, "13800000007");
        type(form, R.id.et_no_vip_carNumber, "京C11111");
        assertEquals("请输入激活码", toastOf(form, R.id.bt_submit));
        type(form, R.id.et_no_vip_cdkey, "123456");
        assertEquals("会员卡号或激活码错误", toastOf(form, R.id.bt_submit));

        type(form, R.id.et_no_vip_cdkey, "888888");
        // A right code activates the card, opens the VIP screen with a balance of 300, and from
        // then on the VIP tile opens that screen instead of the form.
        assertEquals("激活成功", toastOf(form, R.id.bt_submit));
        Activity vip = TestSupport.next();
        TestSupport.waitUntil(() -> text(vip, R.id.tv_difference).length() > "余额".length());
        assertEquals("余额\r\r\r\r\r300", text(vip, R.id.tv_difference));
        assertTrue(open(main, R.id.vip) instanceof VipActivity);
    }

    @Test
    public void offerBoughtThroughWechatShowsAmongMyOffers() throws Exception {
        Activity main = signIn("13800000001");
        View banner = main.findViewById(R.id.iv_main);
        // Five seconds of idling lets the banner advance by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The banner has turned to its second picture; Robolectric draws no frames, so the step of
        // drawing that ends its scroll is done here.
        banner.computeScroll();
        touch(banner, banner.getWidth() / 2f, banner.getHeight() / 2f);
        idle();
        Activity offers = TestSupport.next();
        ListView list = (ListView) offers.findViewById(R.id.list_information);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String shown = TestSupport.screenText(offers);
        assertTrue(shown, shown.contains("春季保养特惠") && shown.contains("电池以旧换新"));
        // Position 1 is the second offer. Its detail screen is built from the intent that the
        // click started.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        ActivityController<InformationDetailsActivity> offer = Robolectric.buildActivity(InformationDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertEquals("电池以旧换新", text(offer.get(), R.id.vip_list_buyCar));

        tap(offer.get(), R.id.btn_pay);
        assertEquals("取消支付", wechatAnswers(offer));
        // A cancelled payment adds no purchase, so the owner still has only the one on record.
        assertEquals(1, server.records("purchases", "userid", "1").size());
        WXAPIFactory.setNextResult(0);
        tap(offer.get(), R.id.btn_pay);
        wechatAnswers(offer);
        TestSupport.waitUntil(() -> offer.get().isFinishing());

        tap(main, R.id.me);
        Activity mine = open(main, R.id.ll_activit);
        ListView bought = (ListView) mine.findViewById(R.id.list_favorable);
        // After payment, the bought offer appears as the second of the two.
        TestSupport.waitUntil(() -> bought.getAdapter() != null && bought.getAdapter().getCount() == 2);
        assertEquals("电池以旧换新", text(bought.getAdapter().getView(1, null, bought), R.id.vip_list_buyCar));
    }

    // ------------------------------------------------------------------ steps

    /** 我的 → 报修信息, once the orders have come. */
    static Activity myRepairs(String phone) throws Exception {
        Activity main = signIn(phone);
        tap(main, R.id.me);
        Activity repairs = open(main, R.id.ll_repair);
        ListView list = (ListView) repairs.findViewById(R.id.list_repairs);
        // Waits on the adapter count rather than attached rows, because the rows are read through
        // the adapter.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > 0);
        return repairs;
    }

    /** The row's 确认支付 opens the order. */
    static ActivityController<CheckPayActivity> openOrder(ListView list, int row) throws Exception {
        // The row is built fresh with no recycled view, and its pay button is tapped directly. The
        // started intent is consumed from the queue and used to build the screen, which `setup`
        // takes through create, start and resume.
        tap(list.getAdapter().getView(row, null, list), R.id.tv_bxd_select2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CheckPayActivity.class, intent).setup();
    }

    /** 支付, then the choice: 0 member card, 1 WeChat. */
    static void payWith(Activity order, int choice) {
        tap(order, R.id.bt_submit);
        // Picks the given item from the choice list that the pay button shows.
        pickItems(choice);
    }

    /**
     * WeChat opens the pay entry, which starts the paying screen again with CLEAR_TOP|SINGLE_TOP:
     * the system then hands that intent to the running screen's onNewIntent. Returns its toast.
     */
    static String wechatAnswers(ActivityController<? extends Activity> payScreen) throws Exception {
        // The first started activity is the pay entry. The next is the intent it sends back, which
        // must target the pay screen and carry both flags. Masking the flags ignores any others.
        assertTrue(TestSupport.next() instanceof WXPayEntryActivity);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(payScreen.get().getComponentName(), back.getComponent());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
        // Resetting first ensures that the toast returned comes from this answer, not from an
        // earlier one.
        ShadowToast.reset();
        payScreen.newIntent(back);
        return TestSupport.toast();
    }

    static void touch(View view, float x, float y) {
        // A down and an up at the same time and point, with no move in between, form a plain tap
        // at coordinates relative to the view.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }
}
