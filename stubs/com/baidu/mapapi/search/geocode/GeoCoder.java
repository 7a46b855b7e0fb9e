// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode). The real one asks
// Baidu's servers; this one answers a reverse geocode from the stand-in POI data (PoiData): the places
// within RADIUS metres of the point, nearest first, at most PAGE_SIZE of them. The answer is posted
// to the main looper, so a listener set right after the call still gets it; a destroyed GeoCoder
// answers nothing.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double RADIUS = 1000;
    private static final int PAGE_SIZE = 10;

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true, and the result holds only nearby places; a real reverse geocode result
     * also carries the point's address, which ReverseGeoCodeResult here lacks.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(placesNear(point)));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<PoiInfo> placesNear(final LatLng point) {
        List<PoiInfo> near = new ArrayList<PoiInfo>();
        for (PoiInfo poi : PoiData.all()) {
            if (DistanceUtil.getDistance(point, poi.location) <= RADIUS) {
                near.add(poi);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location),
                        DistanceUtil.getDistance(point, b.location));
            }
        });
        return near.size() > PAGE_SIZE ? new ArrayList<PoiInfo>(near.subList(0, PAGE_SIZE)) : near;
    }
}
