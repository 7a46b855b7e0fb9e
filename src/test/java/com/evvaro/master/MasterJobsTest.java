package com.evvaro.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvaro.activity.SigninActivity;
import com.evvaro.shopping.ShoppingCartActivity;
import com.evvaro.view.StarBarView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mechanic's jobs, from sign-in as master 13800000004 against the stand-in server. A tall
 * screen, so that every row of a list is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MasterJobsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static Activity signIn(String phone) throws Exception {
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((EditText) signin.findViewById(R.id.edt_user_code)).setText(phone);
        ((EditText) signin.findViewById(R.id.edt_pwd_code)).setText("123456");
        click(signin.findViewById(R.id.bt_login));
        return TestSupport.next();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(View view) throws Exception {
        click(view);
        return TestSupport.next();
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id)).trim();
    }

    /** The list, once the server's answer has filled it. */
    private static ListView list(Activity activity, int id) throws Exception {
        ListView list = (ListView) activity.findViewById(id);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static View row(ListView list, String shows) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(shows)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shows + " in\n" + text(list));
    }

    /** What the system does when a screen started for a result has finished. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        assertEquals("0", text(home, R.id.tv_master_indent));
        assertEquals("0", text(home, R.id.tv_master_order_quantity));
        assertTrue(open(home.findViewById(R.id.ll_master_receiving)) instanceof MasterReceivingActivity);
        assertTrue(open(home.findViewById(R.id.ll_master_tracking)) instanceof MasteTtrackingActivity);
        assertTrue(open(home.findViewById(R.id.ll_master_clearing)) instanceof MasterManageActivity);
    }

    @Test
    public void acceptingAnOpenOrderMovesItToThisMechanic() throws Exception {
        Activity home = signIn("13800000004");
        Activity receiving = open(home.findViewById(R.id.ll_master_receiving));
        ListView open = list(receiving, R.id.list_manage);
        assertEquals(2, open.getChildCount());
        TextView accept = (TextView) row(open, "BX202405200001").findViewById(R.id.tv_operate);
        click(accept);
        TestSupport.waitUntil(() -> "已接单".contentEquals(accept.getText()));

        // The back arrow opens a new home: today's and this month's orders count the taken one.
        Activity home2 = open(receiving.findViewById(R.id.iv_left_titlebar));
        waitForHomeStats(home2);
        assertEquals("1", text(home2, R.id.tv_master_indent));
        assertEquals("1", text(home2, R.id.tv_master_order_quantity));
        ListView openNow = list(open(home2.findViewById(R.id.ll_master_receiving)), R.id.list_manage);
        assertEquals(1, openNow.getChildCount());
        assertFalse(text(openNow).contains("BX202405200001"));
        ListView tracking = list(open(home2.findViewById(R.id.ll_master_tracking)), R.id.list_manage);
        assertTrue(text(row(tracking, "BX202405200001")).contains("维修接单"));
    }

    @Test
    public void trackingStartsARepairAndOpensTheRightScreen() throws Exception {
        Activity home = signIn("13800000004");
        Activity tracking = open(home.findViewById(R.id.ll_master_tracking));
        View taken = row(list(tracking, R.id.list_manage), "BX202405180002");
        assertTrue(text(taken).contains("处理"));
        click(taken.findViewById(R.id.rl_click));
        TestSupport.waitUntil(() -> text(taken).contains("维修中\n结单"));
        Activity finish = open(taken.findViewById(R.id.rl_click));
        assertTrue(finish instanceof MasterButtonedActivity);
        assertEquals("BX202405180002", text(finish, R.id.tv_check_pay_number));

        View done = row(list(tracking, R.id.list_manage), "BX202405100004");
        Activity details = open(done.findViewById(R.id.rl_click));
        assertTrue(details instanceof MasterDetailsActivity);
        assertEquals("BX202405100004", text(details, R.id.tv_bxdnum));
    }

    @Test
    public void finishingARepairSendsItsPartsAndFeeAndTheOwnerSeesTheParts() throws Exception {
        Activity home = signIn("13800000004");
        Activity tracking = open(home.findViewById(R.id.ll_master_tracking));
        Activity finish = open(row(list(tracking, R.id.list_manage), "BX202405150003").findViewById(R.id.rl_click));
        click(finish.findViewById(R.id.bt_check_pay_submit));
        assertEquals("请选择配件", TestSupport.toast());
        assertFalse(finish.isFinishing());

        Activity cart = open(finish.findViewById(R.id.bt_check_pay_parts));
        assertTrue(cart instanceof ShoppingCartActivity);
        ListView parts = list(cart, R.id.itemListView);
        click(row(parts, "48V20Ah锂电池").findViewById(R.id.tvAdd));
        click(row(parts, "48V20Ah锂电池").findViewById(R.id.tvAdd));
        click(row(parts, "14寸真空胎").findViewById(R.id.tvAdd));
        assertEquals("3", text(cart, R.id.tvCount));
        assertEquals("$1,420.00", text(cart, R.id.tvCost));
        click(cart.findViewById(R.id.bottom));
        String sheet = text(cart, R.id.selectRecyclerView);
        assertTrue(sheet, sheet.contains("48V20Ah锂电池\n$1,360.00\n－\n2") && sheet.contains("14寸真空胎\n$60.00\n－\n1"));
        click(cart.findViewById(R.id.tvSubmit));
        returnTo(finish, cart);
        assertEquals("1420.00", text(finish, R.id.et_result));

        ((EditText) finish.findViewById(R.id.tv_sgfprice)).setText("50");
        click(finish.findViewById(R.id.bt_check_pay_submit));
        TestSupport.waitUntil(finish::isFinishing);
        assertEquals("维修完成，已提交", TestSupport.toast());
        returnTo(tracking, finish);
        TestSupport.waitUntil(() -> text(row(list(tracking, R.id.list_manage), "BX202405150003")).contains("维修完成"));

        // The owner's order now has the total and, under "parts used", the parts.
        Activity main = signIn("13800000001");
        click(main.findViewById(R.id.me));
        Activity repairs = open(main.findViewById(R.id.ll_repair));
        Activity order = open(row(list(repairs, R.id.list_repairs), "BX202405150003").findViewById(R.id.tv_bxd_select));
        assertEquals("1470.00元", text(order, R.id.tv_wx_money));
        Activity used = open(order.findViewById(R.id.tv_right));
        assertTrue(used instanceof BuyPartsActivity);
        String shown = text(list(used, R.id.listView));
        assertTrue(shown, shown.contains("48V20Ah锂电池") && shown.contains("14寸真空胎"));
    }

    @Test
    public void settlementsListTheSettledOrdersAndTheirSum() throws Exception {
        Activity home = signIn("13800000004");
        Activity settlements = open(home.findViewById(R.id.ll_master_clearing));
        ListView settled = list(settlements, R.id.list_manage);
        assertEquals(1, settled.getChildCount());
        assertTrue(text(row(settled, "BX202404100001")).contains("已结算"));
        assertEquals("120.00", text(settlements, R.id.tv_master_income));
    }

    @Test
    public void anOpenedPushNotificationOpensTheOpenOrders() throws Exception {
        Activity home = signIn("13800000004");
        Context app = RuntimeEnvironment.getApplication();
        // The system's list of running tasks: this app's, with its home on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MasterActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{\"bxdh\":\"BX202405220007\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Activity receiving = TestSupport.next();
        assertTrue(receiving instanceof MasterReceivingActivity);
        assertTrue(text(list(receiving, R.id.list_manage)).contains("BX202405220007"));
    }
}
