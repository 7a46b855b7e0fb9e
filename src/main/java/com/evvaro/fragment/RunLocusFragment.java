/*
 * Shows a list of run tracks fetched from the server and opens a detail screen for a tapped row.
 * The view is inflated and bound in onCreateView, then onActivityCreated creates the adapter,
 * starts a POST with an empty keyword and installs the click handler. The success callback stores
 * the parsed bean in locusBean and hands its track list to the adapter. Clicks read from that same
 * bean by row position, so the list rows and the bean stay in step. refreshLocus lets a host
 * screen resend the request with a search keyword.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.activity.RunLocusActivity;
import com.evvaro.adapter.LocusAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.ListLocusBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.view.IOSLoadingDialog;
import com.evvaro.view.MyListView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 运行轨迹fragment
 */

public class RunLocusFragment extends Fragment {

    /**
     * Bound by the generated RunLocusFragment_ViewBinding during onCreateView, so it is set before
     * onActivityCreated uses it.
     */
    @BindView(R.id.list_run_locus)
    MyListView listRunLocus;
    //轨迹适配器
    private LocusAdapter locusAdapter;
    //轨迹列表BEAN
    private ListLocusBean locusBean;
    /**
     * Holds the most recent dialog from showLoading so hideLoading can dismiss it.
     */
    private IOSLoadingDialog loadingDialog;
    /**
     * Created on the first click and reused afterwards; each click overwrites the "intent_cph"
     * extra before starting the activity.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", " RunLocusFragment++++++++");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", " RunLocusFragment++++++++");
        //创建适配器
        locusAdapter = new LocusAdapter(getActivity());
        //设置适配器
        listRunLocus.setAdapter(locusAdapter);
        //加载网络数据
        loadLocus("");

        //列表点击跳转到详情
        listRunLocus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (intent == null) {
                    intent = new Intent();
                }
                // The row position indexes the guiji list of the last parsed response, which is
                // the same list given to the adapter, so tapping row 2 sends the cph of the third
                // track.
                intent.putExtra("intent_cph", locusBean.getGuiji().get(position).getCph());
                intent.setClass(getActivity(), RunLocusActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent and attachToRoot false; the container argument is not used.
        View view = mInflater.inflate(R.layout.activity_run_locus, null, false);
        // Binding must happen before the view is returned, because onActivityCreated uses
        // listRunLocus right after.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 刷新数据
     */
    private void loadLocus(String msg) {
        //显示加载
        showLoading();
        //获取提交参数
        HashMap<String, String> params = buildParams(msg);
        //提交请求
        HttpUtil.post(ApiUrls.RUN_LOCUS, params, new HttpUtil.ResultCallback() {

            @Override
            public void onSuccess(String response) {
                Log.e("TAG", " RunLocusFragment++++++++" + response);
                //关闭加载
                hideLoading();
                // Each response replaces locusBean as a whole, so a refresh with a keyword swaps
                // both the list rows and the data the click handler reads.
                Gson parser = new Gson();
                //解析BEAN
                locusBean = parser.fromJson(response, ListLocusBean.class);
                //刷新数据
                locusAdapter.setData(locusBean.getGuiji());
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
        // Covers the case where no dialog has been shown yet; only the most recently shown dialog
        // is dismissed.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取params
     */
    private HashMap<String, String> buildParams (String msg) {
        HashMap<String, String>params = new HashMap<>();
        // userid and yhqf are sent as the string forms of MyApplication.userId and appState.
        params.put("userid", MyApplication.userId+"");
        params.put("yhqf", MyApplication.appState+"");
        //提交的关键词
        params.put("msg", msg);
        return params;
    }

    /**
     * Entry point for a host screen to reload with a search keyword; it shows the loading dialog
     * and replaces the list just like the first load.
     */
    public void refreshLocus(String msg) {
        loadLocus(msg);
    }

}
