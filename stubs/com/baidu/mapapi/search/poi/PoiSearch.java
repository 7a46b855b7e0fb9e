// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi). The real one asks Baidu's
// servers; this one searches the stand-in POI data (PoiData): the places of the option's city ("北京"
// also matches "北京市") whose name or address contains the keyword, in data-file order, cut into
// pages of pageCapacity; pageNum counts from 0 as in the real SDK. The answer is posted to the main
// looper, so a listener set right after searchInCity still gets it.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final List<PoiInfo> page = search(option);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(page));
                }
            }
        });
        return true;
    }

    private static List<PoiInfo> search(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo poi : PoiData.all()) {
            boolean inCity = option.city != null
                    && (poi.city.startsWith(option.city) || option.city.startsWith(poi.city));
            boolean matches = option.keyword != null
                    && (poi.name.contains(option.keyword) || poi.address.contains(option.keyword));
            if (inCity && matches) {
                found.add(poi);
            }
        }
        int from = option.pageNum * option.pageCapacity;
        int to = Math.min(found.size(), from + option.pageCapacity);
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (int i = from; i < to; i++) {
            page.add(found.get(i));
        }
        return page;
    }
}
