// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map). The real view renders map tiles;
// this one is a plain View holding the BaiduMap that keeps the overlays, status, location and
// listeners given to it. It saves and restores the map status with the activity's state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_zoom")) {
            map.status = new MapStatus(new LatLng(savedInstanceState.getDouble("map_lat"),
                    savedInstanceState.getDouble("map_lng")), savedInstanceState.getFloat("map_zoom"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("map_lat", map.status.target.latitude);
        outState.putDouble("map_lng", map.status.target.longitude);
        outState.putFloat("map_zoom", map.status.zoom);
    }

    // Nothing is drawn in the background, so there is no rendering to pause or resume.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
