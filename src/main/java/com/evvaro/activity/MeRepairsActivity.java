/*
 * Shows the current user's repair records in a list. initData attaches an adapter, and every
 * onResume posts the request built by buildParams to the repairs endpoint. A successful response
 * is parsed with Gson into repairsInfo, and showRepairs passes its list to that adapter or shows
 * an empty-list toast. A network failure only hides the loading indicator and logs the request,
 * leaving the earlier rows on screen.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.RepairsAdapter2;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.RepairsInfoBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MeRepairsActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.list_repairs)
    ListView listRepairs;
    private RepairsInfoBean repairsInfo;
    private RepairsAdapter2 adapter;

    @Override
    public ImageView getBackView() {
        // Sets the title text as a side effect of supplying the back button.
        tvCenterTitlebar.setText("报修信息");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen returns to the front, not only
        // when it first opens.
        loadRepairs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_repairs;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context owner) {
        // showRepairs calls adapter.setData, so this adapter must exist before the first response
        // is handled.
        adapter = new RepairsAdapter2(this);
        listRepairs.setAdapter(adapter);
    }

    /**
     * Request body: userid comes from MyApplication.userId and yhqf from MyApplication.appState.
     * Appending "" turns non-string values into strings.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // Only logs MyApplication.id; that value is not part of the request.
        Log.e("TAG","MyApplication.id++++++"+ MyApplication.id);
        params.put("userid", MyApplication.userId + "");
        params.put("yhqf", MyApplication.appState + "");
        // The cast holds because the map was created as a HashMap.
        return (HashMap<String, String>) params;
    }

    private void loadRepairs() {
        // Both callback paths hide the indicator first, before any parsing or logging of the
        // result.
        showLoading();
        HttpUtil.post(ApiUrls.REPAIRS_INFO_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ff",request.toString());
            }

            @Override
            public void onSuccess(String result) {
                Log.e("TAG","result++MeRepairsActivity+++"+result);
                hideLoading();
                LogUtils.error("ff", result);
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw here, before showRepairs runs; a parsed bean
                // replaces the previous one in the field.
                repairsInfo = gson.fromJson(result, RepairsInfoBean.class);
                showRepairs();
            }
        });
    }

    private void showRepairs() {
        // A null response, a null list and an empty list all give the same toast. An empty list
        // also clears the rows shown before; otherwise the adapter keeps them.
        if (repairsInfo == null || repairsInfo.getBxd() == null) {
            Toast.makeText(this, "报修信息为空", Toast.LENGTH_SHORT).show();
        } else if (repairsInfo.getBxd().size() == 0) {
            Toast.makeText(this, "报修信息为空", Toast.LENGTH_SHORT).show();
            adapter.setData(repairsInfo.getBxd());
        } else {
            adapter.setData(repairsInfo.getBxd());
        }
    }

}
