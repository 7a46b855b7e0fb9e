/*
 * Shows the promotions for the current user. initView posts the user id to FAVORABLE, and the
 * reply is parsed into a YhhdBean whose gmhd list feeds a FavorableAdapter on the ListView. A
 * missing body or list shows a short notice instead. A network failure is only logged and the
 * spinner hidden, with no message to the user.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.FavorableAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.YhhdBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class FavorableActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.list_favorable)
    ListView listFavorable;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Holds the most recently parsed reply and is replaced on every load.
     */
    private YhhdBean favorableData;

    /**
     * Sets the title text as a side effect on each call, then returns the back icon.
     */
    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("优惠活动");
        return ivLeftTitlebar;
    }

    /*canshu*/
    @Override
    public void initExtras(Bundle extras) {

    }
    /*canshu*/

    /*buju*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_favorable;
    }
    /*buju*/

    @Override
    public void initView(View view) {
        loadFavorable();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }
    /**
     * Builds the request body. userId is turned into text by string concatenation, so it is sent
     * in decimal form.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MyApplication.userId+"");
        // The cast succeeds because params was created as a HashMap.
        return (HashMap<String, String>) params;
    }
    private void loadFavorable() {
        showLoading();
        HttpUtil.post(ApiUrls.FAVORABLE, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("ff活动", request.toString());
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.error("ff活动", result);
                Gson gson = new Gson();
                favorableData = gson.fromJson(result,YhhdBean.class);
                // Gson returns null for an empty body; that case, or a reply without gmhd, leads
                // to the toast rather than an empty list.
                if(favorableData!=null&&favorableData.getGmhd()!=null){
                    List<YhhdBean.GmhdBean> gmhdList=favorableData.getGmhd();
                    listFavorable.setAdapter(new FavorableAdapter(FavorableActivity.this,gmhdList));
                }
                else {
                    Toast.makeText(FavorableActivity.this,"暂无优惠活动",Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

}
