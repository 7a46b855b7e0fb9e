/*
 * Queries one entity's recorded track from the Baidu trace service and pages through the result.
 * BaseActivity calls initView, which builds the track listener, before initData, which creates the
 * trace client, starts tracing and requests page 1. Each page response is parsed for its total.
 * While the total is larger than the pages fetched so far can hold, the next page is requested
 * with the same listener. The pageIndex field is the shared cursor that only the listener
 * advances. onDestroy stops the trace, and the map view follows the activity's lifecycle.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnStartTraceListener;
import com.baidu.trace.OnTrackListener;
import com.baidu.trace.Trace;
import com.evvaro.R;
import com.evvaro.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BDmapActivity extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;
    private LBSTraceClient traceClient;
    private Trace trace;
    long serviceId=136460l;
    String entityName = "car1";
    //startTime、endTime：查询轨迹的开始、结束时间，UNIX时间戳(单位：秒)
    //pageSize:返回结果的分页大小  pageIndex:返回结果的分页索引
    int simpleReturn=0, isProcessed=0, startTime =1471276800, endTime = 1471363199,
            pageSize = 5000 ,pageIndex = 1;
    String processOption =null;

    private OnTrackListener trackListener;
    @Override
    public void initExtras(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bdmap;
    }

    @Override
    public void initView(View rootView) {
        mMapView = (MapView) findViewById(R.id.bmapView);
        trackListener = new OnTrackListener() {
            @Override
            public void onRequestFailedCallback(String s) {

            }

            @Override
            public void onQueryHistoryTrackCallback(String s) {
                // If the response is not valid JSON or has no total, total stays 0 and paging
                // stops.
                int total =0;
                try {
                    JSONObject response = new JSONObject(s);
                    LogUtils.debug(tag, s);
                    total = response.getInt("total");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 还有未取回的轨迹点时查询下一页
                if (total > pageSize * pageIndex)
                    queryTrackPage(++pageIndex);
            }
        };
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Context context) {
        // initTrace must run first, because startTrace and queryTrackPage both use traceClient,
        // which is null until initTrace creates it.
        initTrace();
        startTrace();
        queryFirstPage();
    }
    private void queryFirstPage(){
        queryTrackPage(pageIndex);

    }
    /**
     * The parameter shadows the field, so this requests whatever page it is given. Only the
     * listener's ++pageIndex moves the field.
     */
    private void queryTrackPage(int pageIndex){
        traceClient.queryHistoryTrack(serviceId, entityName, simpleReturn, isProcessed, processOption, startTime, endTime,   pageSize, pageIndex, trackListener);
    }

    private void initTrace(){
        traceClient = new LBSTraceClient(getApplicationContext());
        trace = new Trace(getApplicationContext(), serviceId, "mycar", 2);
    }

    private  void  startTrace(){
        OnStartTraceListener startTraceListener= new OnStartTraceListener() {

            @Override
            public void onTraceCallback(int errorNo, String message) {

            }

            @Override
            public void onTracePushCallback(byte messageType, String message) {

            }
        };
        traceClient.startTrace(trace, startTraceListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the trace started in initData. The listener passed here does nothing with the
        // result.
        traceClient.stopTrace(trace, new BDmapStopTraceListener());
        mMapView.onDestroy();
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
}
