/*
 * Loads plate registration records from the server and plots the count for each record as a line
 * chart, with two text fields that show times picked from a picker dialog. onActivityCreated sends
 * the POST and creates the picker. The success callback parses the JSON into plateData and calls
 * drawChart, which walks plateData's gj list to build one chart point per record. The picker
 * reports back through the OnAddListener callbacks: onTimeSpecialListener fills the start field
 * and onAddListener fills the stop field.
 */
package com.evvaro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.UpplateDataBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.view.IOSLoadingDialog;
import com.evvaro.view.pickerview.PickerViews;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 上牌数据界面
 */

public class UpPlateDataFragment extends Fragment implements PickerViews.OnAddListener{

    /**
     * These four views are bound by UpPlateDataFragment_ViewBinding, which also routes clicks on
     * the two text views to onClick.
     */
    @BindView(R.id.combineChart)
    CombinedChart combineChart;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_upPlate_startTime)
    TextView tvUpPlateStartTime;
    @BindView(R.id.tv_upPlate_stopTime)
    TextView tvUpPlateStopTime;
    //时间选择器
    private PickerViews pickerViews;
    //对话框
    private IOSLoadingDialog loadingDialog;
    //上牌数据BEAN
    private UpplateDataBean plateData;
    /**
     * Reset to empty lists at the start of every drawChart call.
     */
    private List<String> dateLabels;
    private List<Float> plateCounts;
    private List<Float> plateIndexes;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", " UpPlateDataFragment++++++++");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //网络请求获取上牌记录
        requestPlateData();
        // The click handlers in onClick use this picker, so they only work once onActivityCreated
        // has run.
        pickerViews = new PickerViews(getActivity());
        pickerViews.setOnAddsListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.activity_up_plate_data, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds chart data from plateData, so it must run only after a successful parse. Each record
     * becomes an Entry whose x is its position in the list and whose y is its cph field parsed as
     * a float. For example, records with cph "3" and "5" give the points (0, 3) and (1, 5). The
     * dates collected alongside stay in a local list only.
     */
    private void drawChart() {
        dateLabels = new ArrayList<>();
        plateCounts = new ArrayList<>();
        plateIndexes = new ArrayList<>();
        //日期
        List<String>  dates = new ArrayList<String>();
        //上牌数量
        List<Entry> countEntries = new ArrayList<Entry>();
        //横坐标
        float index = 0.0F;
        for (UpplateDataBean.GjBean data : plateData.getGj()) {
            //日期
            String time = data.getShrq();
            // Keeps the text of shrq before the first space; a value with no space is kept whole.
            String[] strings = time.split(" ");
            dates.add(strings[0]);
            //上牌数量
            countEntries.add(new Entry(index, Float.parseFloat(data.getCph())));
            index = 1.0F + index;
        }
        //创建一个数据集
        LineDataSet countSet = new LineDataSet(countEntries, "上牌数量");
        //将数据集传入
        LineData lineData = new LineData(countSet);
        //将数据集传入图标
        lineChart.setData(lineData);


        //重绘
        lineChart.invalidate();
    }

    private void requestPlateData() {
        //显示加载
        showLoading();

        HttpUtil.post(ApiUrls.UP_PLATE_DATA, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                //关闭加载
                hideLoading();
                Gson parser = new Gson();
                // The parsed result replaces any previous plateData before drawChart reads it.
                plateData = parser.fromJson(response, UpplateDataBean.class);
                //画报表
                drawChart();

            }

            @Override
            public void onFailure(Request request, IOException e) {
                //关闭加载
                hideLoading();
            }
        });
    }

    /**
     * 对话框加载
     */
    public IOSLoadingDialog showLoading () {
        loadingDialog = DialogUtils.showLoadingDialog(getContext());
        return loadingDialog;
    }

    /**
     * 对话框停止加载
     */
    public void hideLoading () {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取params
     */
    private Map<String, String> buildParams() {
        // Only the user id and the yhqf value are sent; neither the chosen start time nor the
        // chosen stop time goes into the request.
        HashMap<String, String>params = new HashMap<>();
        params.put("yhqf", MyApplication.appState+"");
        params.put("userid", MyApplication.userId+"");
        return params;
    }

    /**
     * Both time fields share this handler; the id of the clicked view selects which picker mode
     * opens.
     */
    @OnClick({R.id.tv_upPlate_startTime, R.id.tv_upPlate_stopTime})
    public void onClick(View view) {
        switch (view.getId()) {
            //起始时间选择器
            case R.id.tv_upPlate_startTime:
                pickerViews.timeSelect();
                break;
            //结束时间选择器
            case R.id.tv_upPlate_stopTime:
                pickerViews.timeSelectEnd();
                break;
        }
    }

    /**
     * Picker result for the end time, shown in the stop field.
     */
    @Override
    public void onAddListener(String time) {
        tvUpPlateStopTime.setText(time);
    }

    /**
     * Picker result for the start time; the timeStamp argument is not used here.
     */
    @Override
    public void onTimeSpecialListener(String time, String timeStamp) {
        tvUpPlateStartTime.setText(time);
    }
    @Override
    public void onTimeListener(String time) {

    }

}
