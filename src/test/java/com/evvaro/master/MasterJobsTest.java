/*
 * Runs the mechanic's side of the app end to end under Robolectric. Each test signs in through
 * TestSupport against a StandInServer that is started afresh before every test. It opens screens
 * by tapping views, waits for the server's answers to fill their lists, and checks what is then
 * shown. Some tests edit the server's records partway through, such as marking an order as taken.
 * Others sign in a second account to see the effect. The helpers read only laid-out rows, which is
 * why the tall screen qualifier is needed.
 */
package com.evvaro.master;

import static com.evvaro.TestSupport.idle;
import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.receiveResult;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.BuyPartsActivity;
import com.evvaro.activity.MasteTtrackingActivity;
import com.evvaro.activity.MasterActivity;
import com.evvaro.activity.MasterButtonedActivity;
import com.evvaro.activity.MasterDetailsActivity;
import com.evvaro.activity.MasterManageActivity;
import com.evvaro.activity.MasterReceivingActivity;
import com.evvaro.server.StandInServer;
import com.evvaro.shopping.ShoppingCartActivity;
import com.evvaro.view.StarBarView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mechanic's jobs, from sign-in as master 13800000004 against the stand-in server. A tall
 * screen, so that every row of a list is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MasterJobsTest {
    /**
     * The server for the current test. Tests read its records and change them in place, and later
     * answers reflect those changes.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Started before every test so that each test begins from the same seeded records, even
        // though other tests accept, start or finish orders.
        server = TestSupport.startServer();
    }

    /** The list, once the server's answer has filled it. */
    private static ListView list(Activity activity, int id) throws Exception {
        // Waits on the child count, not the adapter count, because `row` scans only attached
        // children. If the answer is empty, this wait never succeeds.
        ListView list = (ListView) activity.findViewById(id);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Returns the first attached row whose text contains `shows`. The match is on a substring, so
     * a shorter string could match a longer order number. On a miss, the error lists the whole
     * list's text so the failure can be diagnosed.
     */
    private static View row(ListView list, String shows) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(shows)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shows + " in\n" + texts(list));
    }

    /**
     * A rating above zero is the sign that the home figures have arrived. Reading the name or
     * counts before this could read the values left from layout. The rating is then expected to be
     * exactly 4.
     */
    private static void waitForHomeStats(Activity home) throws Exception {
        StarBarView stars = (StarBarView) home.findViewById(R.id.starbar);
        TestSupport.waitUntil(() -> stars.getStarRating() > 0);
        assertEquals(4f, stars.getStarRating(), 0f);
    }

    @Test
    public void homeShowsTheMechanicsFiguresAndOpensItsThreeScreens() throws Exception {
        Activity home = signIn("13800000004");
        assertTrue(home instanceof MasterActivity);
        waitForHomeStats(home);
        assertEquals("张师傅", text(home, R.id.tv_master_name));
        // Both counts start at zero. The acceptance test expects each to become 1 once this
        // mechanic takes an order.
        assertEquals("0", text(home, R.id.tv_master_indent));
        assertEquals("0", text(home, R.id.tv_master_order_quantity));
        // `open` taps the view and returns the activity it started. Each of the three tiles must
        // lead to its own screen class.
        assertTrue(open(home, R.id.ll_master_receiving) instanceof MasterReceivingActivity);
        assertTrue(open(home, R.id.ll_master_tracking) instanceof MasteTtrackingActivity);
        assertTrue(open(home, R.id.ll_master_clearing) instanceof MasterManageActivity);
    }

    @Test
    public void acceptingAnOpenOrderMovesItToThisMechanic() throws Exception {
        Activity home = signIn("13800000004");
        Activity receiving = open(home, R.id.ll_master_receiving);
        // Two orders are open at the start: the one accepted below and the one later marked as
        // taken elsewhere.
        ListView open = list(receiving, R.id.list_manage);
        assertEquals(2, open.getChildCount());
        View order = row(open, "BX202405200001");
        // The label is captured before the tap because the wait below watches this same view
        // change in place.
        TextView accept = (TextView) order.findViewById(R.id.tv_operate);
        tap(order, R.id.tv_operate);
        TestSupport.waitUntil(() -> "已接单".contentEquals(accept.getText()));
        // Bound again, as after a scroll, the row still shows the order taken.
        assertEquals("已接单", text(open.getAdapter().getView(0, order, open), R.id.tv_operate));

        // The back arrow opens a new home: today's and this month's orders count the taken one.
        Activity home2 = open(receiving, R.id.iv_left_titlebar);
        // Without this wait, the counts would be read before the new home has loaded them.
        waitForHomeStats(home2);
        assertEquals("1", text(home2, R.id.tv_master_indent));
        assertEquals("1", text(home2, R.id.tv_master_order_quantity));
        // The list is opened from the new home, so it is loaded afresh and now holds only the
        // order still open.
        ListView openNow = list(open(home2, R.id.ll_master_receiving), R.id.list_manage);
        assertEquals(1, openNow.getChildCount());
        assertFalse(texts(openNow).contains("BX202405200001"));
        ListView tracking = list(open(home2, R.id.ll_master_tracking), R.id.list_manage);
        // The taken order appears in tracking with the accepted state label.
        assertTrue(texts(row(tracking, "BX202405200001")).contains("维修接单"));

        // An order another mechanic has taken since the list came is not shown as taken here.
        server.records("orders", "id", "7").get(0).addProperty("state", 3);
        // `open` still holds the list loaded before the server record changed, so the order's row
        // is still there.
        View taken = row(open, "BX202405220007");
        tap(taken, R.id.tv_operate);
        // The tap shows a loading dialog. Once it closes, the answer has been handled, and the
        // label must keep its accept text.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertEquals("接单", text(taken, R.id.tv_operate));
    }

    @Test
    public void trackingStartsARepairAndOpensTheRightScreen() throws Exception {
        Activity home = signIn("13800000004");
        Activity tracking = open(home, R.id.ll_master_tracking);
        View taken = row(list(tracking, R.id.list_manage), "BX202405180002");
        // A taken but unstarted order offers the handle action. Tapping its click area starts the
        // repair, and the same row changes in place to the in-repair state with a finish action.
        assertTrue(texts(taken).contains("处理"));
        tap(taken, R.id.rl_click);
        TestSupport.waitUntil(() -> texts(taken).contains("维修中\n结单"));
        // The second tap on the same row opens the finishing screen for that order, not the
        // details screen.
        Activity finish = open(taken, R.id.rl_click);
        assertTrue(finish instanceof MasterButtonedActivity);
        assertEquals("BX202405180002", text(finish, R.id.tv_check_pay_number));

        // An order that is already done opens the details screen instead.
        View done = row(list(tracking, R.id.list_manage), "BX202405100004");
        Activity details = open(done, R.id.rl_click);
        assertTrue(details instanceof MasterDetailsActivity);
        assertEquals("BX202405100004", text(details, R.id.tv_bxdnum));
    }

    @Test
    public void finishingARepairSendsItsPartsAndFeeAndTheOwnerSeesTheParts() throws Exception {
        Activity home = signIn("13800000004");
        Activity tracking = open(home, R.id.ll_master_tracking);
        Activity finish = open(row(list(tracking, R.id.list_manage), "BX202405150003"), R.id.rl_click);
        // The order has one photo: its slot opens the preview, an empty slot does nothing.
        tap(finish, R.id.photo3);
        // The order's one photo sits in this slot.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The latest dialog is still the dismissed preview, so a false here means that tapping the
        // empty slot opened nothing new.
        tap(finish, R.id.photo1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Submitting with no parts gives a toast and keeps the screen open.
        tap(finish, R.id.bt_check_pay_submit);
        assertEquals("请选择配件", TestSupport.toast());
        assertFalse(finish.isFinishing());
        // A fee typed before any parts are picked meets the same check, not the totals' parse.
        ((EditText) finish.findViewById(R.id.tv_sgfprice)).setText("35.5");
        tap(finish, R.id.bt_check_pay_submit);
        assertEquals("请选择配件", TestSupport.toast());
        assertFalse(finish.isFinishing());

        Activity cart = open(finish, R.id.bt_check_pay_parts);
        assertTrue(cart instanceof ShoppingCartActivity);
        ListView parts = list(cart, R.id.itemListView);
        // Two batteries and one tyre make a count of 3. The cost is 2 × 680 + 60 = 1,420, as the
        // sheet's 1,360 line for the two batteries confirms.
        tap(row(parts, "48V20Ah锂电池"), R.id.tvAdd);
        tap(row(parts, "48V20Ah锂电池"), R.id.tvAdd);
        tap(row(parts, "14寸真空胎"), R.id.tvAdd);
        assertEquals("3", text(cart, R.id.tvCount));
        assertEquals("$1,420.00", text(cart, R.id.tvCost));
        // Tapping the bottom bar opens the sheet of picked parts. Its rows read name, line total,
        // minus sign, quantity.
        tap(cart, R.id.bottom);
        String sheet = texts(cart.findViewById(R.id.selectRecyclerView));
        assertTrue(sheet, sheet.contains("48V20Ah锂电池\n$1,360.00\n－\n2") && sheet.contains("14寸真空胎\n$60.00\n－\n1"));
        tap(cart, R.id.tvSubmit);
        // Delivers the cart's result to the finishing screen. That screen then shows the parts
        // total without currency formatting.
        receiveResult(finish, cart);
        assertEquals("1420.00", text(finish, R.id.et_result));

        ((EditText) finish.findViewById(R.id.tv_sgfprice)).setText("50");
        tap(finish, R.id.bt_check_pay_submit);
        TestSupport.waitUntil(finish::isFinishing);
        assertEquals("维修完成，已提交", TestSupport.toast());
        // Handing the finishing screen's result back to tracking makes tracking reload. The row is
        // found again on every check because the list is rebuilt.
        receiveResult(tracking, finish);
        TestSupport.waitUntil(() -> texts(row(list(tracking, R.id.list_manage), "BX202405150003")).contains("维修完成"));

        // The owner's order now has the total and, under "parts used", the parts.
        Activity main = signIn("13800000001");
        tap(main, R.id.me);
        Activity repairs = open(main, R.id.ll_repair);
        Activity order = open(row(list(repairs, R.id.list_repairs), "BX202405150003"), R.id.tv_bxd_select);
        assertEquals("1470.00元", text(order, R.id.tv_wx_money));
        Activity used = open(order, R.id.tv_right);
        assertTrue(used instanceof BuyPartsActivity);
        String shown = texts(list(used, R.id.listView));
        assertTrue(shown, shown.contains("48V20Ah锂电池") && shown.contains("14寸真空胎"));
    }

    @Test
    public void settlementsListTheSettledOrdersAndTheirSum() throws Exception {
        Activity home = signIn("13800000004");
        Activity settlements = open(home, R.id.ll_master_clearing);
        ListView settled = list(settlements, R.id.list_manage);
        // Only one of this mechanic's orders is settled. Its amount is the 120.00 shown as income.
        assertEquals(1, settled.getChildCount());
        assertTrue(texts(row(settled, "BX202404100001")).contains("已结算"));
        assertEquals("120.00", text(settlements, R.id.tv_master_income));
    }

    @Test
    public void anOpenedPushNotificationOpensTheOpenOrders() throws Exception {
        Activity home = signIn("13800000004");
        Context app = RuntimeEnvironment.getApplication();
        // The system's list of running tasks: this app's, with its home on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // With this app's home on top of the running task, the app counts as being in the
        // foreground when the broadcasts arrive.
        task.topActivity = new ComponentName(app, MasterActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // A received notification with empty extras must start no activity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Opening a notification whose extras name an order opens the open-orders screen, and that
        // order is in its list.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{\"bxdh\":\"BX202405220007\"}"));
        idle();
        Activity receiving = TestSupport.next();
        assertTrue(receiving instanceof MasterReceivingActivity);
        assertTrue(texts(list(receiving, R.id.list_manage)).contains("BX202405220007"));
    }
}
