/*
 * Fetches two responses for the current user when the view is set up and renders them: member
 * details go into the header text views and spending records go into the list. initView attaches
 * an empty XFJLAdapter to the list before calling loadData, so the second response only has to
 * hand its items to the adapter. loadData posts both requests back to back with the same userid
 * parameter. Their callbacks are independent and may finish in either order. The back arrow
 * finishes the activity through onClick.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.XFJLAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.VIPBean;
import com.evvaro.bean.XFJLBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Shows the member card and the spending records for the user id held in MyApplication.userId.
 */
public class VipActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.iv_vip_head)
    ImageView ivVipHead;
    @BindView(R.id.tv_vip_carNum)
    TextView tvVipCarNum;
    @BindView(R.id.tv_vip_deadline)
    TextView tvVipDeadline;
    @BindView(R.id.tv_difference)
    TextView vipDifference;
    @BindView(R.id.vip_list)
    ListView vipList;
    private XFJLAdapter recordAdapter;
    private VIPBean vipInfo;
    /**
     * Set from the member response in loadData; showVipInfo reads it, so it must not run before
     * this is assigned.
     */
    private VIPBean.HyglBean vipDetail;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(View view) {
        tvCenterTitlebar.setText("会员");
        recordAdapter = new XFJLAdapter(this);
        vipList.setAdapter(recordAdapter);

        loadData();
    }

    private void showVipInfo() {
        tvVipCarNum.setText("车牌号 "+vipDetail.getByx1());
        // The balance is placed after five carriage-return characters that follow the label; the
        // empty strings only keep the expression a string concatenation.
        vipDifference.setText("余额"+"\r"+"\r"+"\r"+"\r"+"\r"+""+vipDetail.getHyye()+"");
        // Keeps only the text before the first space of the end time, so a value with a time part
        // after a space shows just its first word. A value with no space is shown whole.
        tvVipDeadline.setText("有效期限 "+vipDetail.getEndtime().split(" ")[0]);

    }

    @Override
    public void initListeners() {
        ivLeftTitlebar.setOnClickListener(this);
    }

    @Override
    public void initData(Context ct) {

    }

    /**
     * getUserParams and buildParams build the same one-entry map; the user id is turned into text
     * by string concatenation.
     */
    private Map<String,String> getUserParams(){
        Map<String,String> maps =new HashMap<>();
        maps.put("userid",MyApplication.userId+"");
        return maps;
    }
    private void loadData() {
        // The loading indicator is shown once and hidden only by the callbacks of this first
        // request; the record request does not touch it.
        showLoading();
        HttpUtil.post(ApiUrls.VIP_URL, getUserParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ff会员",request.toString());
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.error("ff会员",result);
                Gson gson = new Gson();
                vipInfo = gson.fromJson(result, VIPBean.class);
                vipDetail = vipInfo.getHygl();
                showVipInfo();
            }
        });
        // Sent without waiting for the first request, so the records may appear before or after
        // the member details.
        HttpUtil.post(ApiUrls.XFJL_URL, buildParams(), new HttpUtil.ResultCallback() {
            // A failed record request is ignored, and the list keeps whatever items the adapter
            // already holds.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("TAG","result:"+result);
                Gson gson = new Gson();
                XFJLBean xfjlBean = gson.fromJson(result, XFJLBean.class);
                showRecords(xfjlBean);
            }
        });
    }

    private void showRecords(XFJLBean xfjlBean) {
        recordAdapter.setItems(xfjlBean.getXfjl());
    }
    public Map<String, String> buildParams() {

        Map<String, String> maps = new HashMap<>();
        maps.put("userid", MyApplication.userId + "");
        return maps;
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow is registered in initListeners, so it is the only case handled.
        switch (v.getId()){
            case R.id.iv_left_titlebar:
                finish();
                break;

        }

    }
}
