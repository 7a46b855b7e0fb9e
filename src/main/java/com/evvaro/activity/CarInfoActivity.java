/*
 * Shows the signed-in user's vehicle record. initData sends one POST carrying only the user id.
 * The success callback parses the JSON into CarInfoBean and fills the plate, type, date and image
 * views. The loading indicator goes up before the request and comes down in either callback. The
 * title text is set when getBackView is called.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.CarInfoBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.http.HttpUtil.ResultCallback;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_clxx)
    ImageView iv_clxx;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_date)
    TextView tvCarDate;
    @BindView(R.id.tv_date_change)
    TextView tvDateChange;
    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

        loadCarInfo();

    }



    public void loadCarInfo(){
        // The indicator is shown here and hidden in both onFailure and onSuccess, so it always
        // clears once the request ends.
        showLoading();
        HttpUtil.post(ApiUrls.CAR_INFO_URL, buildParams(), new ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("ee",request.toString());
                hideLoading();
            }

            @Override
            public void onSuccess(String json) {
                hideLoading();
                LogUtils.error("ee",json);
                Gson parser = new Gson();
                CarInfoBean carInfoBean= parser.fromJson(json,CarInfoBean.class);
                // Gson returns null for an empty body. The null check and isSuccess() therefore
                // send both an empty response and a rejected one to the "no vehicle info" toast.
                if (carInfoBean != null && carInfoBean.isSuccess()) {
                    tvCarNum.setText(carInfoBean.getCph());
                    tvCarDate.setText(carInfoBean.getCar().getCjh());
                    // Only the first entry of the comma-separated getByx1() list is shown.
                    // "a.jpg,b.jpg" loads IMAGE_BASE_URL + "a.jpg". A value with no comma is used
                    // whole.
                    String imageUrl = ApiUrls.IMAGE_BASE_URL + carInfoBean.getCar().getByx1().split(",")[0];
                    ImageLoader.loadImage(CarInfoActivity.this, imageUrl, iv_clxx);
                    // getCtype() "1" and "2" pick the first two labels. Any other code falls
                    // through to the third label.
                    if (carInfoBean.getCar().getCtype().equals("1")){
                        tvCarType.setText("二轮车");
                    }else if (carInfoBean.getCar().getCtype().equals("2")){
                        tvCarType.setText("快递三轮车");
                    }else {
                        tvCarType.setText("厢式冷藏车");
                    }
                    tvDateChange.setText(carInfoBean.getCar().getClbm());
                }else {
                    showToast("暂无车辆信息");
                }
            }
        });
    }

    /**
     * The request body holds only userid, made by string concatenation, so an id of 42 is sent as
     * "42".
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<String, String>();


        map.put("userid", ""+MyApplication.userId);
        return map;
    }

    /**
     * Setting the title is a side effect of this call. The left title-bar icon is what gets
     * returned as the back view.
     */
    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("车辆信息");
        return ivLeftTitlebar;
    }
}
