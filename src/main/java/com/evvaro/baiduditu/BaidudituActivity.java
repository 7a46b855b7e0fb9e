/*
 * Lets the user pick an address on a Baidu map and hands it back to the screen that opened it. A
 * periodic location fix centres the map once and reverse-geocodes the position into a list of
 * nearby places, and dragging the map reverse-geocodes the new centre into the same list. Typing
 * in the search box runs a city keyword search, which fills a second list. Tapping a row in either
 * list joins the place's city, address and name, saves it under a preference key chosen by the
 * "location" extra, and finishes.
 */
package com.evvaro.baiduditu;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evvaro.R;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class BaidudituActivity extends AppCompatActivity implements TextWatcher,BDLocationListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only forwards the
     * result and does not check it.
     */
    private static final int requestCode = 127;
    private MapView mapView;
    private BaiduMap baiduMap;
    private ListView poiListView;
    private MyLocationConfiguration.LocationMode locationMode;
    private LocationClient locationClient;
    private LatLng currentLatLng;
    private String city;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    private RelativeLayout topLayout;
    private EditText searchInput;
    private ListView searchResultList;
    private ImageView backButton;
    private String permissionMessage;

    private boolean firstLocation=true;
    /**
     * Set from the "location" extra; it selects which preference key a chosen address is stored
     * under.
     */
    private String source = "";//标志是从什么地方跳转到百度地图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baiduditu);
        initViews();
        // The starting Intent must carry an extras bundle, since getExtras() returns null
        // otherwise and the getString call would throw.
        source = getIntent().getExtras().getString("location");
        //权限设置
        checkPermissions();
    }

    //初始化控件
    private void initViews() {
        // Looks up every view, wires the map listeners and starts location updates, so it must run
        // after setContentView.
        mapView = (MapView) findViewById(R.id.main_bdmap);
        baiduMap = mapView.getMap();
        poiListView = (ListView) findViewById(R.id.main_pois);
        /*返回按钮*/
        backButton  = (ImageView) findViewById(R.id.iv_left_titlebar);
        topLayout   = (RelativeLayout) findViewById(R.id.main_top_RL);
        searchInput = (EditText)findViewById(R.id.main_search_address);
        searchResultList = (ListView) findViewById(R.id.main_search_pois);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置百度地图缩放级别为18级
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                newMapStatus(new MapStatus.Builder().zoom(18).build());
        // Zoom 18 applies before the first fix; the first fix animates to the device position at
        // the same zoom.
        baiduMap.setMapStatus(mapStatusUpdate);
        //设置拖动监听
        baiduMap.setOnMapStatusChangeListener(this);
        //设置定位模式
        baiduMap.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode does not move the map with later fixes; true shows the direction arrow and
        // null keeps the SDK's default marker.
        baiduMap.setMyLocationConfigeration(new
                MyLocationConfiguration(locationMode,true,null));
        //初始化定位

        locationClient = new LocationClient(this);
        //定位回调监听
        locationClient.registerLocationListener(this);
        //初始化定位参数
        LocationClientOption locationClientOption = new LocationClientOption();
        /*
        * 设置坐标类型。
         * gcj02：国测局加密经纬度坐标；
         * bd09ll：百度加密经纬度坐标；
         * bd09： 百度加密墨卡托坐标；
        * */
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setIsNeedLocationPoiList(true);
        //设置定位方式的优先级
        //gps定位:只用gps定位，坐标精确，但速度慢，必须在室外开阔地使用
        //网络定位:不使用gps，只用网络定位，速度快，精度低，耗流量；
        //都使用:使用设备上所有可用的定位方式
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.
                Hight_Accuracy);
        locationClientOption.setOpenGps(true);
        // Scan span of 1000 * 30 = 30000 ms asks for a new fix every 30 seconds, so
        // onReceiveLocation runs repeatedly and not just once.
        locationClientOption.setScanSpan(1000 * 30);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();

    }

    //定位的监听回调方法
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Each fix moves the location marker, updates currentLatLng and city for the search, and
        // asks for nearby places at the device position.
        if (null != bdLocation && null != baiduMap) {
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
            // Only the first fix moves the camera, so a later fix every 30 seconds does not pull
            // the map back from where the user dragged it.
            if (firstLocation) {
                firstLocation = false;
                MapStatusUpdate u = MapStatusUpdateFactory.
                        newLatLngZoom(new LatLng(bdLocation.getLatitude(),
                                bdLocation.getLongitude()), 18);
                baiduMap.animateMapStatus(u);
            }
            currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The city search in afterTextChanged uses this value; the search box gets its watcher
            // only once a fix has arrived.
            city = bdLocation.getCity();
            searchInput.addTextChangedListener( this);
            //创建GeoCoder实例对象（只在首次定位时创建，之后复用）
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
            }
            //发起反地理编码请求（经纬度->地址信息）
            ReverseGeoCodeOption reverseGeoCodeOption = new
                    ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude()));
            // The result comes back asynchronously in onGetReverseGeoCodeResult, which replaces
            // the nearby-places list.
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
            //设置反地理编码位置坐标结果监听，监听反地理编码结果
            geoCoder.setOnGetGeoCodeResultListener(this);
        }
    }
    //连接wifi热点回调方法
    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
    //根据地址获得经纬度的监听回调方法
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }
    //根据经纬度获得地址信息的回调监听方法
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Runs for both the device-position request and the map-centre requests, and each result
        // replaces the adapter and the click listener.
        final List<PoiInfo> poiList = result.getPoiList();
        PoiAdapter poiAdapter = new PoiAdapter(this, poiList);
        poiListView.setAdapter(poiAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fields are appended with no separator; city "A", address "B" and name "C" give
                // "ABC".
                StringBuffer stringBuffer = new StringBuffer(256);
                stringBuffer.append(poiList.get(position).city);
                stringBuffer.append(poiList.get(position).address);
                stringBuffer.append(poiList.get(position).name);
                //返回详细地址
                Intent intent = new Intent();
                intent.putExtra("detail_address",stringBuffer.toString());
                // Each known source stores the address under its own preference key and returns
                // RESULT_OK with the Intent. Any other source stores nothing and sets no result,
                // so the caller gets the default RESULT_CANCELED.
                if ("yuyueService".equals(source)) {
                    SpUtils.put(BaidudituActivity.this,"yuyueServicelocation",stringBuffer.toString());
                    setResult(RESULT_OK,intent);
                }else if ("lipeibaoan".equals(source)){
                    SpUtils.put(BaidudituActivity.this,"lipeibaoanlocation",stringBuffer.toString());
                    setResult(RESULT_OK,intent);
                }else if ("lipeishenq".equals(source)){
                    SpUtils.put(BaidudituActivity.this,"lipeishenqlocation",stringBuffer.toString());
                    setResult(RESULT_OK,intent);
                }else if ("fuwulocation".equals(source)) {
                    SpUtils.put(BaidudituActivity.this,"fuwulocation",stringBuffer.toString());
                    setResult(RESULT_OK,intent);
                }else if ("wanshanInfo".equals(source)) {
                    SpUtils.put(BaidudituActivity.this,"wanshanInfoLocation",stringBuffer.toString());
                    setResult(RESULT_OK,intent);
                }
                // The screen closes after any tap, whichever branch ran.
                finish();
            }
        });
    }
    //地图状态改变开始监听回调方法
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }
    //地图状态改变中监听回调方法
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }
    //地图状态改变完成监听回调方法
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // target is the map centre after a drag or zoom ends; its nearby places replace the list.
        LatLng latLng = mapStatus.target;
        //首次定位前还没有GeoCoder
        if (geoCoder != null) {
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }
    //监听输入框变化的监听回调接口方法
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // An empty box hides the search results and starts no search.
        if (editable.length() == 0 || "".equals(editable.toString())) {

            searchResultList.setVisibility(View.GONE);
            LogUtils.error("-------------if","----------");
        } else {
            LogUtils.error("-------------else","----------");
            if (poiSearch == null) {
                poiSearch = PoiSearch.newInstance();
            }
            // Asks for the first page (page 0) of at most 10 places that match the text within the
            // located city.
            PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
            citySearchOption.keyword(editable.toString());
            citySearchOption.city(city);
            citySearchOption.pageCapacity(10);
            citySearchOption.pageNum(0);
            poiSearch.searchInCity(citySearchOption);
            //检索结果监听
            poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    // A null or empty result hides the list, so no row of an earlier search
                    // stays to be tapped.
                    final List<PoiInfo> poiList = poiResult.getAllPoi();
                    // Distances in the search list are measured from currentLatLng as it was when
                    // the text changed.
                    PoiSearchAdapter poiSearchAdapter = new PoiSearchAdapter(BaidudituActivity.this,
                            poiList, currentLatLng);
                    searchResultList.setVisibility(poiList != null && poiList.size() > 0 ? View.VISIBLE : View.GONE);
                    if (poiList != null) {
                        if (poiList.size() > 0) {
                            searchResultList.setAdapter(poiSearchAdapter);
                        }
                    }
                    // The listener is set even when the list was hidden; it reads the poiList
                    // captured by this callback.
                    searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            StringBuffer stringBuffer = new StringBuffer(256);
                            stringBuffer.append(poiList.get(position).city);
                            stringBuffer.append(poiList.get(position).address);
                            stringBuffer.append(poiList.get(position).name);
                            /*返回详细地址*/
                            Intent intent = new Intent();
                            intent.putExtra("detail_address",stringBuffer.toString());
                            if ("yuyueService".equals(source)) {
                                SpUtils.put(BaidudituActivity.this,"yuyueServicelocation",stringBuffer.toString());
                                setResult(RESULT_OK,intent);
                            }else if ("lipeibaoan".equals(source)){
                                SpUtils.put(BaidudituActivity.this,"lipeibaoanlocation",stringBuffer.toString());
                                setResult(RESULT_OK,intent);
                            }else if ("lipeishenq".equals(source)){
                                SpUtils.put(BaidudituActivity.this,"lipeishenqlocation",stringBuffer.toString());
                                setResult(RESULT_OK,intent);
                            }else if ("fuwulocation".equals(source)) {
                                SpUtils.put(BaidudituActivity.this,"fuwulocation",stringBuffer.toString());
                                setResult(RESULT_OK,intent);
                            }else if ("wanshanInfo".equals(source)) {
                                SpUtils.put(BaidudituActivity.this,"wanshanInfoLocation",stringBuffer.toString());
                                setResult(RESULT_OK,intent);
                            }
                            finish();
                        }
                    });
                }
                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            });
        }
    }

    /**
     * 重写返回键的点击方法
     */
    @Override
    public void onBackPressed() {
        //当点击手机返回键时的回调方法
        finish();
    }
    /**
     * The MapView must get the activity's resume and pause calls to run its own rendering.
     */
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

    /**
     * Location updates stop before the map is destroyed, and the geocoder and POI search are
     * released only if a fix or a keystroke created them.
     */
    @Override
     protected void onDestroy() {
        super.onDestroy();
        //停止定位
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        mapView = null;
    }
    /**
     * Runs only on API 23 and above; earlier versions grant the manifest permissions at install
     * time.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> requestPermissionsStatus = new ArrayList<String>();
            // Fine and coarse location are queued whenever they are not granted.
            if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                requestPermissionsStatus.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if ((checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                requestPermissionsStatus.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // The note is appended when addIfDenied returns true, which is when the permission is
            // already granted or denied with a rationale due.
            if (addIfDenied(requestPermissionsStatus,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionMessage = permissionMessage +
                        "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addIfDenied(requestPermissionsStatus,
                    Manifest.permission.READ_PHONE_STATE)) {
                permissionMessage = permissionMessage +
                        "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // requestPermissions is called only if at least one permission was queued.
            if (requestPermissionsStatus.size() > 0) {
                String requestPermissionsArray[] =
                        requestPermissionsStatus.toArray(
                                new String[requestPermissionsStatus.size()]);
                requestPermissions(requestPermissionsArray, requestCode);
            }
        }
    }
    /**
     * Queues the permission and returns false only when it is not granted and no rationale should
     * be shown; otherwise it returns true and adds nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addIfDenied(ArrayList<String> permissions,
                                String permission) {
        boolean flag = true;

        if ((checkSelfPermission(permission) !=
                PackageManager.PERMISSION_GRANTED)) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                permissions.add(permission);
                flag = false;
            }
        }
        return flag;
    }
    /**
     * Only forwards to the superclass; no action depends on what the user granted.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }
}
