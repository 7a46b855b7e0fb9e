// Stand-in for the Baidu map SDK's PoiResult (com.baidu.mapapi.search.poi): one page of places found.
// As in the real SDK, getAllPoi() is null when nothing was found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Unlike the real PoiResult, no total count of places or pages is kept.
 */
public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    public List<PoiInfo> getAllPoi() {
        return pois.isEmpty() ? null : pois;
    }
}
