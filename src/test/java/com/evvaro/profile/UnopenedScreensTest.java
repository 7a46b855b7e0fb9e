/*
 * Starts screens directly with Robolectric, without signing in or navigating, and checks that each
 * comes up usable. Simple screens only need to survive setup. Others are checked on several
 * points: a title, a field's focus, text built from an order passed in the intent, the overlays
 * drawn on a route map, and a location trace that starts with its screen and stops when that
 * screen is destroyed.
 */
package com.evvaro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Text;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnTrackListener;
import com.evvaro.R;
import com.evvaro.activity.BDhuiActivity;
import com.evvaro.activity.BDmapActivity;
import com.evvaro.activity.CalculatorActivity;
import com.evvaro.activity.DetailsActivity;
import com.evvaro.activity.ForgetActivity;
import com.evvaro.activity.MasterInfoActivity;
import com.evvaro.activity.MasterPartsActivity;
import com.evvaro.activity.MasterPayActivity;
import com.evvaro.activity.MeActivity;
import com.evvaro.bean.XFJDBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The screens that nothing in the app opens still open when started by intent. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    @Test
    public void screensOpenWhenStarted() throws Exception {
        for (Class<? extends Activity> type : new Class[]{CalculatorActivity.class, ForgetActivity.class,
                MasterInfoActivity.class, MasterPartsActivity.class}) {
            // setup runs create, start and resume; a screen that calls finish during them fails
            // here, with its class name as the message.
            assertFalse(type.getSimpleName(), Robolectric.buildActivity(type).setup().get().isFinishing());
        }
        Activity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        assertEquals("活动详情", ((TextView) details.findViewById(R.id.tv_center_titlebar)).getText().toString());
        Activity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertFalse(me.findViewById(R.id.iv_info_name).isFocusable());

        // Gson builds an order from only three fields; the pay screen reads it from the intent
        // extra and shows each value after its label.
        XFJDBean.LiBean order = new Gson().fromJson("{\"bxdh\":\"WX0009\",\"jsrq\":\"2024/05/20 09:00:00\",\"bxgz\":\"刹车失灵\"}",
                XFJDBean.LiBean.class);
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), MasterPayActivity.class)
                .putExtra("intent_master_libean", order);
        Activity master = Robolectric.buildActivity(MasterPayActivity.class, pay).setup().get();
        assertEquals("报修单号：WX0009", ((TextView) master.findViewById(R.id.tv_master_bxdh)).getText().toString());
        assertEquals("报修故障：刹车失灵", ((TextView) master.findViewById(R.id.tv_master_bxgz)).getText().toString());

        // The route: a line through three points, markers and labels at its ends.
        Activity route = Robolectric.buildActivity(BDhuiActivity.class).setup().get();
        // The map keeps its overlays in a field read by reflection, so this check depends on that
        // field's name.
        List<Object> overlays = ReflectionHelpers.getField(((MapView) route.findViewById(R.id.bmapView)).getMap(), "overlays");
        List<String> labels = new ArrayList<>();
        int markers = 0;
        for (Object overlay : overlays) {
            if (overlay instanceof Polyline) {
                assertEquals(3, ((List<?>) ReflectionHelpers.getField(overlay, "points")).size());
            } else if (overlay instanceof Marker) {
                markers++;
            } else if (overlay instanceof Text) {
                labels.add(ReflectionHelpers.getField(overlay, "text"));
            }
        }
        // Five overlays means the polyline, two markers and two labels, with nothing else drawn.
        assertEquals(5, overlays.size());
        assertEquals(2, markers);
        // The labels are compared exactly as the screen builds them, including full-width colons,
        // as one list string in drawing order.
        assertEquals("[开始时间：12：, 结束时间：3：]", labels.toString());

        // The trace: the started trace is recorded for its entity; the screen's history query is answered.
        long before = System.currentTimeMillis() / 1000;
        // Clearing the log first makes the screen's startup message the first entry read below.
        ShadowLog.clear();
        ActivityController<BDmapActivity> trace = Robolectric.buildActivity(BDmapActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen logs the result of its own history query at startup; a total of 0 shows the
        // query ran before any point was recorded.
        assertTrue(ShadowLog.getLogsForTag("BDmapActivity").get(0).msg.contains("\"total\":0"));
        // The trace is keyed by service id and entity name; it runs while the screen lives and
        // stops when the screen is destroyed.
        assertTrue(LBSTraceClient.isTracing(136460L, "mycar"));
        trace.destroy();
        assertFalse(LBSTraceClient.isTracing(136460L, "mycar"));
        final String[] answer = new String[1];
        // A separate client asks for the 60 seconds after the start time taken above; its
        // callbacks run on the main looper, so the looper is idled before the answer is read.
        new LBSTraceClient(RuntimeEnvironment.getApplication()).queryHistoryTrack(136460L, "mycar", 0, 0, null,
                (int) before, (int) before + 60, 10, 1, new OnTrackListener() {
                    @Override
                    public void onRequestFailedCallback(String message) {
                    }

                    @Override
                    public void onQueryHistoryTrackCallback(String json) {
                        answer[0] = json;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // A positive total shows that points recorded while the trace ran are still kept after it
        // stops.
        assertTrue(answer[0], new JSONObject(answer[0]).getInt("total") > 0);
    }
}
