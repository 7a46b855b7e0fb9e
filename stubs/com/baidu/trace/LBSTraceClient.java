// Stand-in for the Baidu trace SDK v2's LBSTraceClient (com.baidu.trace). The real client uploads the
// device's points to Baidu's trace server; here the server is in this process. startTrace records a
// point for the trace's entity: the device position (system property "baidu.location" as
// "lat,lng,city", default Tiananmen, Beijing) at the current time in UNIX seconds, and keeps the
// trace running until stopTrace.
// queryHistoryTrack answers from the recorded points of the entity within [startTime, endTime], in
// time order, as JSON {"status":0, "message", "entity_name", "total", "size", "points":[{"location":
// [lng,lat], "loc_time"}]}, page pageIndex (from 1) of pageSize points. Answers are posted to the
// main looper.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LBSTraceClient {
    /** Recorded points by "serviceId/entityName"; each point is {latitude, longitude, time}. */
    private static final Map<String, List<double[]>> POINTS = new HashMap<String, List<double[]>>();

    /** The "serviceId/entityName" of the traces started and not yet stopped. */
    private static final Set<String> RUNNING = new HashSet<String>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    /**
     * Each call records exactly one point, and no gathering follows; the real client keeps
     * gathering and uploading the device's positions at its set interval until the trace stops.
     */
    public void startTrace(Trace trace, final OnStartTraceListener listener) {
        String[] parts = System.getProperty("baidu.location", "39.915119,116.403963,北京市").split(",");
        double[] point = {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                System.currentTimeMillis() / 1000};
        synchronized (POINTS) {
            String key = trace.serviceId + "/" + trace.entityName;
            if (!POINTS.containsKey(key)) {
                POINTS.put(key, new ArrayList<double[]>());
            }
            POINTS.get(key).add(point);
            RUNNING.add(key);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTraceCallback(0, "success");
            }
        });
    }

    public void stopTrace(Trace trace, final OnStopTraceListener listener) {
        final boolean stopped;
        synchronized (POINTS) {
            stopped = RUNNING.remove(trace.serviceId + "/" + trace.entityName);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    listener.onStopTraceSuccess();
                } else {
                    listener.onStopTraceFailed(1, "trace not started");
                }
            }
        });
    }

    /** Whether the entity's trace is started and not yet stopped. */
    public static boolean isTracing(long serviceId, String entityName) {
        synchronized (POINTS) {
            return RUNNING.contains(serviceId + "/" + entityName);
        }
    }

    /**
     * simpleReturn, isProcessed and processOption have no effect here; with the real service they
     * choose how much each point carries and whether the track is corrected.
     */
    public void queryHistoryTrack(long serviceId, String entityName, int simpleReturn, int isProcessed,
                                  String processOption, int startTime, int endTime, int pageSize,
                                  int pageIndex, final OnTrackListener listener) {
        List<double[]> inWindow = new ArrayList<double[]>();
        synchronized (POINTS) {
            List<double[]> recorded = POINTS.get(serviceId + "/" + entityName);
            if (recorded != null) {
                for (double[] point : recorded) {
                    if (point[2] >= startTime && point[2] <= endTime) {
                        inWindow.add(point);
                    }
                }
            }
        }
        final String answer;
        try {
            JSONArray points = new JSONArray();
            int from = (pageIndex - 1) * pageSize;
            for (int i = Math.max(0, from); i < Math.min(inWindow.size(), from + pageSize); i++) {
                double[] point = inWindow.get(i);
                JSONObject item = new JSONObject();
                item.put("location", new JSONArray().put(point[1]).put(point[0]));
                item.put("loc_time", (long) point[2]);
                points.put(item);
            }
            JSONObject json = new JSONObject();
            json.put("status", 0);
            json.put("message", "成功");
            json.put("entity_name", entityName);
            json.put("total", inWindow.size());
            json.put("size", points.length());
            json.put("points", points);
            answer = json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryHistoryTrackCallback(answer);
            }
        });
    }
}
