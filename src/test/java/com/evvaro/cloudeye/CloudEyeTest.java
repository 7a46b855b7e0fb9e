/*
 * Drives the cloud eye screen under Robolectric against the test server, signing in as the company
 * or the station account and checking the lists, map overlays, toasts and line chart it shows.
 * Each test opens the screen through openCloudEye, then polls with TestSupport.waitUntil, because
 * every list, marker and chart fills only after a network reply. The map checks read the Baidu
 * map's private overlay list by reflection through overlays and field. They render it as one
 * string, each marker as its icon resource name and coordinates and each line as its point count,
 * so one equality covers the whole map.
 */
package com.evvaro.cloudeye;

import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.pickDateTime;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.RunLocusActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cloud eye (user types 2 and 3): vehicles, position and track, accidents, plate data. */
@RunWith(RobolectricTestRunner.class)
public class CloudEyeTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test; every account used below must exist on this server with the
        // vehicles, accidents and counts the assertions expect.
        TestSupport.startServer();
    }

    @Test
    public void companyListsAndSearchesItsVehicles() throws Exception {
        Activity cloud = openCloudEye("13800000002");
        ListView list = cloud.findViewById(R.id.list_run_locus);
        // Four rows is the company's whole fleet; the count is polled because the adapter is
        // filled only after the reply arrives.
        TestSupport.waitUntil(() -> list.getCount() == 4);
        String screen = TestSupport.screenText(cloud);
        // Each row shows the plate, then the vehicle kind on the next line, so the newline ties a
        // plate to its own kind.
        assertTrue(screen, screen.contains("京E10001\n两轮配送车") && screen.contains("京E10004\n厢式冷藏车"));
        type(cloud, R.id.et_cloud_quest, "三轮");
        tap(cloud, R.id.iv_cloud_quest);
        TestSupport.waitUntil(() -> list.getCount() == 1);
        screen = TestSupport.screenText(cloud);
        // The first plate being gone proves the search replaced the list rather than adding to it.
        assertTrue(screen, screen.contains("京E10003\n快递三轮车") && !screen.contains("京E10001"));
    }

    @Test
    public void vehiclePositionThenTrackOfPickedWindow() throws Exception {
        Activity cloud = openCloudEye("13800000002");
        ListView list = cloud.findViewById(R.id.list_run_locus);
        TestSupport.waitUntil(() -> list.getCount() == 4);
        // Position 0 makes the adapter hand over its first vehicle, and TestSupport.next returns
        // the track screen this click created.
        list.performItemClick(list.getChildAt(0), 0, 0);
        RunLocusActivity locus = (RunLocusActivity) TestSupport.next();
        MapView map = locus.findViewById(R.id.map_view_run_locus);
        // Before any time window is picked, the map holds only the current-position marker.
        TestSupport.waitUntil(() -> !overlays(map).isEmpty());
        assertEquals("[locationimage 39.9492,116.4262]", overlays(map).toString());

        tap(locus, R.id.cb_run_locus_end_time);
        // Choosing the end first is refused with a toast, so the start time must always be picked
        // before the end.
        assertEquals("请先选择开始时间", TestSupport.toast());
        tap(locus, R.id.cb_run_locus_start_time);
        pickDateTime(2024, 4, 20, 8, 0);
        tap(locus, R.id.cb_run_locus_end_time);
        pickDateTime(2024, 4, 20, 8, 50);
        // Once both ends are set, the track loads as three overlays: end marker, start marker and
        // a six-point line, with the end marker on the earlier current position.
        TestSupport.waitUntil(() -> overlays(map).size() == 3);
        assertEquals("[endimage 39.9492,116.4262, startimage 39.9152,116.3972, line of 6 points]",
                overlays(map).toString());

        // Clears earlier toasts so the toast read next can only come from the second query.
        ShadowToast.reset();
        tap(locus, R.id.cb_run_locus_start_time);
        pickDateTime(2024, 4, 21, 8, 0);
        tap(locus, R.id.cb_run_locus_end_time);
        pickDateTime(2024, 4, 21, 9, 0);
        assertEquals("当前时段没有查询到对应轨迹", TestSupport.toast());
        // An empty window does not clear the map: the previous track's three overlays stay.
        assertEquals(3, overlays(map).size());
    }

    @Test
    public void stationListsItsRidersAccidents() throws Exception {
        Activity cloud = openCloudEye("13800000003");
        // The station account reaches its accident list through the status tile.
        tap(cloud, R.id.rl_cloud_eye_status);
        ListView list = cloud.findViewById(R.id.list_accident);
        TestSupport.waitUntil(() -> list.getCount() == 1);
        String screen = TestSupport.screenText(cloud);
        assertTrue(screen, screen.contains("京B67890") && screen.contains("陈车主"));
        // The search box sends its text: a policy number keeps its row, another plate matches none.
        type(cloud, R.id.et_cloud_quest, "BD2022");
        tap(cloud, R.id.iv_cloud_quest);
        // The search shows a loading dialog; waiting until it closes means the reply has been
        // handled before the toast and the row count are checked.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        type(cloud, R.id.et_cloud_quest, "京A12345");
        // toastOf taps the search icon and returns the toast this produces.
        assertEquals("暂无事故信息", TestSupport.toastOf(cloud, R.id.iv_cloud_quest));
    }

    @Test
    public void stationWithoutRidersIsToldItHasNoAccidents() throws Exception {
        Activity cloud = openCloudEye("13800000008");
        // String.valueOf turns a null toast into the text "null", so the poll stays false until
        // the toast appears instead of throwing.
        TestSupport.waitUntil(() -> "暂无事故信息".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((ListView) cloud.findViewById(R.id.list_accident)).getCount());
    }

    @Test
    public void plateCountsDrawAndPickedDatesShow() throws Exception {
        Activity cloud = openCloudEye("13800000002");
        tap(cloud, R.id.rl_cloud_eye_data);
        LineChart chart = cloud.findViewById(R.id.line_chart);
        // getData stays null until the plate counts arrive and are drawn.
        TestSupport.waitUntil(() -> chart.getData() != null);
        List<String> points = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(0).getValues()) {
            points.add(e.getX() + ":" + e.getY());
        }
        // Only the first data set is read; for example, 0.0:2.0 is the first point with a count of
        // 2.
        assertEquals("[0.0:2.0, 1.0:1.0, 2.0:1.0]", points.toString());
        assertFalse(cloud.findViewById(R.id.rl_search).isShown());

        TextView start = cloud.findViewById(R.id.tv_upPlate_startTime);
        TextView stop = cloud.findViewById(R.id.tv_upPlate_stopTime);
        tap(cloud, R.id.tv_upPlate_startTime);
        pickDateTime(2024, 4, 1, 8, 0);
        tap(cloud, R.id.tv_upPlate_stopTime);
        pickDateTime(2024, 4, 31, 18, 30);
        // Month argument 4 is shown as month 05, so pickDateTime counts months from zero; both
        // fields read year-month-day hours:minutes.
        assertEquals("2024-05-01 08:00", start.getText().toString());
        assertEquals("2024-05-31 18:30", stop.getText().toString());
    }

    /** Signs in and taps the cloud eye tile. */
    private static Activity openCloudEye(String phone) throws Exception {
        // Returns the activity the tile tap created, so callers can look up its views directly.
        return open(signIn(phone), R.id.cloud);
    }

    /** What the map stand-in holds: each marker as its icon and point, each line as its length. */
    private static List<String> overlays(MapView map) throws Exception {
        List<String> found = new ArrayList<>();
        // Reads BaiduMap's private overlays field; the expected strings rely on the order this
        // list keeps.
        for (Object overlay : (List<?>) field(BaiduMap.class, "overlays", map.getMap())) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Object icon = field(Marker.class, "icon", marker);
                // The icon's resource id becomes its entry name, so tests compare readable image
                // names rather than numbers.
                int id = (Integer) field(icon.getClass(), "resourceId", icon);
                found.add(map.getResources().getResourceEntryName(id) + " "
                        + marker.getPosition().latitude + "," + marker.getPosition().longitude);
            } else {
                // Any overlay that is not a Marker is read as having a points list; an overlay
                // type without that field makes field throw here.
                found.add("line of " + ((List<?>) field(overlay.getClass(), "points", overlay)).size() + " points");
            }
        }
        return found;
    }

    private static Object field(Class<?> type, String name, Object of) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, so callers must pass the
        // declaring class; a missing name throws NoSuchFieldException.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }
}
