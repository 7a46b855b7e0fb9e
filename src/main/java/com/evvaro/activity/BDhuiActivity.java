/*
 * Shows a map with a fixed three-point route. onCreate inflates the layout, hands its creation and
 * saved state to the MapView, takes the BaiduMap from it and draws the route once. drawRoute adds
 * a marker and a text label at the first and last points, then joins all three points in list
 * order with a blue polyline. Each of these is an overlay on the same map. The other lifecycle
 * methods pass resume, pause, state saving and destruction on to the MapView, so the map follows
 * the activity.
 */
package com.evvaro.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.evvaro.R;

import java.util.ArrayList;
import java.util.List;

public class BDhuiActivity extends Activity {
    private MapView mapView;
    private BaiduMap baiduMap;
    private Handler handler;
    private Polyline routeLine;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdmap);
        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.onCreate(BDhuiActivity.this,savedInstanceState);
        baiduMap = mapView.getMap();
        handler = new Handler(Looper.getMainLooper());


          // The route is drawn once per creation. After a recreation, all overlays are added again
          // from scratch.
          drawRoute();


    }

    /**
     * The polyline follows list order, so the line runs from point 1 to point 2 to point 3. Point
     * 2 gets no marker or label; the line only passes through it.
     */
    private void drawRoute(){
        List<LatLng> latLngs = new ArrayList<>();
        LatLng latLng1 = new LatLng(39.959836,116.319850);
        latLngs.add(latLng1);
        LatLng latLng2 = new LatLng(39.916049,116.31985);
        latLngs.add(latLng2);
        LatLng latLng3 = new LatLng( 40.056885,116.308150);
        latLngs.add(latLng3);
        addMarker(latLng1);
        addMarker(latLng3);
        // The labels are built by string concatenation, so they read 开始时间：12： and 结束时间：3：.
        addLabel(latLng1,"开始时间："+ 12+"：");
        addLabel(latLng3,"结束时间："+3+"：");
        PolylineOptions overlayOptions = new PolylineOptions().points(latLngs).width(10).color(Color.BLUE);
        routeLine = (Polyline) baiduMap.addOverlay(overlayOptions);
    }

    private void addLabel(LatLng latLng , String text){
        // Each call adds a separate text overlay anchored at the given point, and no reference to
        // it is kept.
        TextOptions textOptions = new TextOptions().bgColor(0xAAFFFF00)
                .fontSize(36)
                .fontColor(Color.MAGENTA)
                .text(text)
                .align(4, 1)
                .position(latLng)
                ;
        baiduMap.addOverlay(textOptions);
    }

    private void addMarker(LatLng point){
        // Each marker loads the drawable into a new descriptor, so start and end use the same
        // icon.
        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_arrow_drop_down_black_24dp);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bd);
        baiduMap.addOverlay(option);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        baiduMap.clear();
    }

}
