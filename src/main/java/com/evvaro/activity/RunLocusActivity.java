/*
 * Shows a vehicle on a Baidu map and replays its route over a chosen time span. On setup it reads
 * the plate passed in the intent under intent_cph, prepares the map and posts a location query.
 * Gson parses the reply into CarLocateBean, which is drawn as one centered marker whose tap opens
 * an info window. An end time delivered through onAddListener triggers a second post, and its
 * RunLocusBean reply becomes a polyline with start and end markers. Both replies draw on the one
 * BaiduMap, so each draw clears what the other left, and the MapView follows the activity's
 * lifecycle calls.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bigkoo.pickerview.TimePickerView.Type;
import com.evvaro.R;
import com.evvaro.bean.CarLocateBean;
import com.evvaro.bean.RunLocusBean;
import com.evvaro.util.ApiUrls;
import com.evvaro.http.HttpUtil;
import com.evvaro.view.pickerview.PickerViews;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RunLocusActivity extends BaseActivity implements View.OnClickListener, PickerViews.OnAddListener {


  @BindView(R.id.iv_left_titlebar)
  ImageView iv_topleft_title;
  @BindView(R.id.map_view_run_locus)
  MapView mMapView;
  @BindView(R.id.cb_run_locus_end_time)
  CheckBox cb_end_time;
  @BindView(R.id.cb_run_locus_start_time)
  CheckBox cb_start_time;
  /**
   * Plate sent as the cph parameter in both queries; it is null if the intent lacked the extra.
   */
  private String cph;
  private Intent intent;
  private PickerViews pickerViews;
  /**
   * Set by onTimeListener; the end-time box refuses to open the picker while this is null or
   * blank.
   */
  private String startTime;
  private BaiduMap baiduMap;
  private RunLocusBean runLocusBean;
  private String endTime;
  /**
   * This and the four overlay fields below hold the last multi-point track so addTrackOverlays can
   * draw it. Each stays null until such a track has been built.
   */
  private MapStatusUpdate boundsUpdate = null;
  private BitmapDescriptor endIcon;
  private OverlayOptions endMarkerOptions;
  private BitmapDescriptor startIcon;
  private OverlayOptions startMarkerOptions;
  private OverlayOptions trackOptions;
  private String sampleResponse = "{\"result\":{\"code\":\"1\",\"message\":\"0aa27f05-7216-46ee-a364-465539e88b08\",\"data\":[{\"Vehicle\":\"沪A00000\",\"GPSTime\":\"2017-05-18 11:17:03\",\"Speed\":0,\"Odometer\":60660.200,\"Lat\":39.718083,\"Lon\":116.413316,\"Direction\":0,\"Status\":\"ACC关,3D定位,天线正常,门关,停车:4小时18分钟24秒\",\"PlaceName\":\"直辖市北京市大兴区\",\"Provice\":\"直辖市\",\"City\":\"北京市\",\"District\":\"大兴区\",\"RoadName\":\"意诚路北2米(普通路)\",\"VehicleID\":355989,\"T1\":\"47.30\",\"T2\":\"\",\"T3\":\"\",\"T4\":\"\",\"Time1\":\"2017-05-18 11:17:03\",\"Time2\":\"\",\"Time3\":\"\",\"Time4\":\"\",\"AreaName\":\"\"}]}}";
  private CarLocateBean carLocateBean;
  /**
   * Opens an info window for the car-location marker. Its text always comes from the first entry
   * of carLocateBean, not from the tapped marker; showCarLocation registers this listener only
   * after checking that carLocateBean holds a non-empty list. Returning true consumes the tap.
   */
  BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
    @Override
    public boolean onMarkerClick(Marker marker) {

      TextView tv = new TextView(getApplicationContext());
      tv.setBackgroundResource(R.drawable.location_tips);
      tv.setPadding(20, 10, 20, 30);
      tv.setTextColor(Color.WHITE);
      tv.setGravity(Gravity.CENTER_VERTICAL);
      tv.setTextSize(12);
      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append(carLocateBean.getResult().getData().get(0).getCity()).
          append(carLocateBean.getResult().getData().get(0).getDistrict()).
          append(carLocateBean.getResult().getData().get(0).getRoadName());
      tv.setText(stringBuffer.toString());
      // The styled TextView is rendered into a bitmap for the InfoWindow, and -90 is the window's
      // vertical offset from the marker position.
      BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(tv);
      LatLng ll = marker.getPosition();
      // Tapping the window itself only hides it.
      InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick() {
          baiduMap.hideInfoWindow();
        }
      };
      InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, ll, -90, listener);
      baiduMap.showInfoWindow(mInfoWindow);
      MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
      // Recenters on the tapped marker so the opened window is in view.
      baiduMap.setMapStatus(mapStatusUpdate);

      return true;
    }
  };

  @Override
  public void initExtras(Bundle savedInstanceState) {
    // MapView gets onCreate before initMap calls getMap; the overrides below then pass on
    // onResume, onPause and onDestroy.
    mMapView.onCreate(this, savedInstanceState);
    intent = getIntent();
    pickerViews = new PickerViews(this);
    cph = intent.getStringExtra("intent_cph");
    initMap();
    // Sent right away so the car's current position shows before any time span is chosen.
    queryCarLocation();

  }

  private void queryCarLocation() {
    showLoading();
    HttpUtil.post(ApiUrls.CAR_LOCATE, buildCarQueryParams(), new HttpUtil.ResultCallback() {
      @Override
      public void onFailure(Request request, IOException e) {
        // Failure only hides the spinner; the map stays as it was and no message is shown.
        hideLoading();
      }

      @Override
      public void onSuccess(String result) {
        Log.e("RunLocus", "result++++++++++" + result);
        hideLoading();
        // Gson returns null for an empty body, and fields absent from the JSON stay null;
        // showCarLocation checks each level before reading.
        carLocateBean = new Gson().fromJson(result, CarLocateBean.class);
        showCarLocation();
      }
    });
  }

  private void showCarLocation() {

    // Needs a bean whose result holds at least one entry; only the first entry is drawn, at its
    // Lat02 and Lon02 coordinates.
    if (carLocateBean != null && carLocateBean.getResult() != null
        && carLocateBean.getResult().getData() != null && !carLocateBean.getResult().getData().isEmpty()) {
      // Clearing first removes any previously drawn track or marker, so the location and a track
      // are never shown together.
      baiduMap.clear();
      LatLng ll = new LatLng(carLocateBean.getResult().getData().get(0).getLat02(),
          carLocateBean.getResult().getData().get(0).getLon02());
      BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
          .fromResource(R.drawable.locationimage);
      //在地图上叠加覆盖物
      MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(bitmapDescriptor).zIndex(5);
      baiduMap.addOverlay(markerOptions);
      MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
      baiduMap.setMapStatus(mapStatusUpdate);
      //添加marker点击事件监听
      baiduMap.setOnMarkerClickListener(markerClickListener);
    } else {
      showToast("没有查询到位置信息");
    }
  }

  private void initMap() {
    baiduMap = mMapView.getMap();
    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置普通地图
    baiduMap.setTrafficEnabled(false);//关闭交通图
  }

  /**
   * A missing bean, result or data list counts as an empty list: it only shows a toast and leaves
   * the map unchanged.
   */
  private void showTrack() {
    List<RunLocusBean.ResultBean.DataBean> list = runLocusBean != null && runLocusBean.getResult() != null
        && runLocusBean.getResult().getData() != null ? runLocusBean.getResult().getData()
        : new ArrayList<RunLocusBean.ResultBean.DataBean>();
    List<LatLng> points = new ArrayList<LatLng>();

    BitmapDescriptorFactory.fromResource(R.drawable.money);

    // Each entry becomes one LatLng from its Lat02 and Lon02 values, kept in server order, which
    // drawTrack treats as start to end.
    for (RunLocusBean.ResultBean.DataBean bean : list) {
      Log.e("bean.getLat()" + bean.getLat() + "++++++++++++++", "bean.getLon()" + bean.getLon02());
      Log.e("RunLocus", "bean.getLat()++++++++++" + bean.getLat02());
      Log.e("RunLocus", "bean.getLon()++++++++++" + bean.getLon02());
      LatLng ll = new LatLng(bean.getLat02(), bean.getLon02());
      points.add(ll);
    }
    Log.e("RunLocus", "list++++++++++" + points.size());
    // An empty list, including the one substituted for a missing reply, ends here with a toast and
    // never reaches drawTrack.
    if (points.size() == 0) {
      showToast("当前时段没有查询到对应轨迹");
    } else {
      drawTrack(points);
    }
  }

  /**
   * Clears the map and removes the car-marker listener before drawing, so tapping a track marker
   * no longer opens the location window. With two or more points it fits the camera to a box
   * around the first and last points only, puts the start icon on the first point and the end icon
   * on the last, and joins all points with a 5-wide red line. A single point leaves the map
   * cleared with nothing drawn.
   */
  public void drawTrack(List<LatLng> points) {
    baiduMap.clear();
    mMapView.getMap().clear();
    baiduMap.removeMarkerClickListener(markerClickListener);
    if (points == null || points.size() == 0) {
      Looper.prepare();
      Toast.makeText(this, "当前查询无轨迹点", Toast.LENGTH_SHORT).show();
      Looper.loop();
    } else {
      if (points.size() > 1) {
        LatLng llC = points.get(0);
        LatLng llD = points.get(points.size() - 1);
        LatLngBounds bounds = new LatLngBounds.Builder()
            .include(llC)
            .include(llD)
            .build();
        boundsUpdate = MapStatusUpdateFactory
            .newLatLngBounds(bounds);
        // 起点和终点图标
        endIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.endimage);
        startIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.startimage);
        // 终点和起点标记
        endMarkerOptions = new MarkerOptions()
            .position(points.get(points.size() - 1)).icon(endIcon)
            .zIndex(9).draggable(true);
        startMarkerOptions = new MarkerOptions()
            .position(points.get(0)).icon(startIcon)
            .zIndex(9).draggable(true);
        // 轨迹线
        trackOptions = new PolylineOptions().width(5)
            .color(Color.RED).points(points);
        addTrackOverlays();
      }
    }
  }

  /**
   * Each step is guarded because the fields stay null until drawTrack has handled a multi-point
   * track. The camera moves first, then the end marker, the start marker and the line are added in
   * that order.
   */
  public void addTrackOverlays() {
    if (boundsUpdate != null) {
      baiduMap.setMapStatus(boundsUpdate);
    }
    if (endMarkerOptions != null) {
      baiduMap.addOverlay(endMarkerOptions);
    }
    if (startMarkerOptions != null) {
      baiduMap.addOverlay(startMarkerOptions);
    }
    if (trackOptions != null) {
      baiduMap.addOverlay(trackOptions);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_run_locus2;
  }

  @Override
  public void initView(View view) {

  }

  @Override
  public void initListeners() {
    // RunLocusActivity_ViewBinding attaches no listeners, so clicks reach onClick through these
    // calls; pickerViews is created in initExtras, which has to run before this.
    cb_start_time.setOnClickListener(this);
    cb_end_time.setOnClickListener(this);
    pickerViews.setOnAddsListener(this);
    iv_topleft_title.setOnClickListener(this);
  }

  @Override
  public void initData(Context context) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
  }

  /**
   * 车辆定位请求参数
   */
  public HashMap<String, String> buildCarQueryParams() {
    // Only the plate is sent; a null cph is put into the map as a null value.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("cph", cph);
    Log.e("RunLocus", "mCph++++++++++" + cph);
    return params;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //返回
      case R.id.iv_left_titlebar:
        finish();
        break;

      // Both boxes open the same picker, limited from getStartTimeCalendar to now. The last
      // argument, 0 here and 1 for the end box, is the only difference between the two calls.
      case R.id.cb_run_locus_start_time:
        pickerViews.dateSelect(Type.ALL, getStartTimeCalendar(),
            currentCalendar(), 0);
        break;
      case R.id.cb_run_locus_end_time:
        // A blank start time blocks the end picker, so a start time is set before an end time can
        // be picked here.
        if (startTime == null || startTime.trim().equals("")) {
          Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
        } else {
          pickerViews.dateSelect(Type.ALL, getStartTimeCalendar(),
              currentCalendar(), 1);
        }
        break;
    }
  }

  /**
   * Builds the current time by formatting the clock and parsing the six parts back. The month part
   * is reduced by one because Calendar months count from 0, so a formatted month of 3 becomes
   * index 2.
   */
  private Calendar currentCalendar() {
    Calendar currentCalendar = Calendar.getInstance();
    int[] currentDateParts = currentDateParts();
    currentCalendar.set(currentDateParts[0], currentDateParts[1] - 1, currentDateParts[2],
        currentDateParts[3], currentDateParts[4], currentDateParts[5]);
    return currentCalendar;
  }

  /**
   * 获取开始时间
   */
  public Calendar getStartTimeCalendar() {
    Calendar instance = Calendar.getInstance();
    // Calendar months are zero-based, so month 1 here is February; this is the lower bound both
    // pickers receive.
    instance.set(2013, 1, 1, 0, 0, 0);
    return instance;
  }

  /**
   * 获取当前时间
   */
  private int[] currentDateParts() {
    // Every field is separated by '-', so split yields six numeric parts: year, month 1 to 12,
    // day, 24-hour hour, minute and second.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    String formatDate = dateFormat.format(System.currentTimeMillis());
    String[] dateParts = formatDate.split("-");
    int[] intsDateParts = new int[dateParts.length];
    for (int i = 0; i < dateParts.length; i++) {
      intsDateParts[i] = Integer.parseInt(dateParts[i]);
    }
    return intsDateParts;
  }

  @Override
  public void onTimeListener(String time) {
    // Only stores the value; no query is sent until an end time arrives.
    startTime = time;
  }

  @Override
  public void onTimeSpecialListener(String time, String timeStamp) {

  }

  @Override
  public void onAddListener(String time) {
    Log.e("onAddListener", "onAddListener+++++++");
    // Each new end time starts a fresh query using whatever start time is stored.
    endTime = time;
    queryTrack();
    //查询该时段的轨迹
  }

  private void queryTrack() {
    showLoading();
    Log.e("TAG", "开始时间和结束时间为：" + startTime + "," + endTime);
    HttpUtil.post(ApiUrls.RUN_LOCUS, buildTrackParams(), new HttpUtil.ResultCallback() {
      @Override
      public void onFailure(Request request, IOException e) {
        Log.e("TAG", "访问失败+++++++++++++");
        hideLoading();
      }

      @Override
      public void onSuccess(String result) {
        Log.e("RunLocus", "result+++GJCX+++++++" + result);
        hideLoading();
        // A reply that parses to null or carries no data list falls through to showTrack's
        // empty-list toast.
        runLocusBean = new Gson().fromJson(result, RunLocusBean.class);
        showTrack();
      }
    });
  }

  private Map<String, String> buildTrackParams() {
    HashMap<String, String> map = new HashMap<>();
    Log.e("result++++mCph+++++++", cph);
    Log.e("result+mStartTime+++", startTime);
    Log.e("result+++mEndTime++", endTime);
    map.put("cph", cph);
    // kssj and zhsj carry the start and end times as the picker delivered them.
    map.put("kssj", startTime);
    map.put("zhsj", endTime);
    return map;
  }


}
