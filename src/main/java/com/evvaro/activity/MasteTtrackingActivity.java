/*
 * Fetches the repair tracking list with a POST and shows it in a ListView through TrackingAdapter.
 * initData starts loadTrackingList, which sends the map from buildParams. The callback hides the
 * loading indicator, parses the body as XFJDBean and replaces the adapter only when the parsed
 * bean reports success. Pressing back always reports result code 1 to the screen that started this
 * one.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.TrackingAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Shows the repair tracking list for MyApplication.userId. The list loads in initData and reloads
 * when a child screen returns request 1 with result 1 and data.
 */
public class MasteTtrackingActivity extends BaseActivity {
    @BindView(R.id.list_manage)
    ListView listManage;
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;

    @Override
    public void initExtras(Bundle extras) {

    }

    /**
     * Returns the title-bar image as the back control. As a side effect it also sets the title
     * text, each time it is called.
     */
    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("维修跟踪");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_tracking;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {
        loadTrackingList();
    }

    /**
     * The only parameter is "wxr", which holds userId in string form.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns userId into text whatever its declared type.
        map.put("wxr", MyApplication.userId+"");
        // The cast holds because map was created as a HashMap two lines up.
        return (HashMap<String, String>) map;
    }

    /**
     * 加载维修跟踪列表
     */
    private void loadTrackingList() {
        // Both callback paths call hideLoading first, so the indicator is cleared on failure as
        // well as on success.
        showLoading();
        HttpUtil.post(ApiUrls.trackingListUrl, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error(tag, request.toString());
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                LogUtils.error(tag, response);
                Gson gson = new Gson();
                // Gson returns null for an empty body, hence the null check. A failed or null bean
                // leaves the current list as it was.
                final XFJDBean bean = gson.fromJson(response, XFJDBean.class);
                if (bean != null && bean.isSuccess()) {
                    List<XFJDBean.LiBean> li = bean.getLi();
                    // Each successful load installs a new adapter, which replaces the old list
                    // rather than adding to it.
                    listManage.setAdapter(new TrackingAdapter(MasteTtrackingActivity.this, li));
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 coming back with result 1 and non-null data reloads the list; any other
        // combination is ignored.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // 刷新列表
                loadTrackingList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets result code 1 with no Intent before the normal back handling finishes the screen.
        setResult(1,null);
        super.onBackPressed();
    }
}
