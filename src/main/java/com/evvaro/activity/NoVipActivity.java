/*
 * Activates a membership from a form of card number, name, phone, plate number and activation
 * code. A tap on the submit button runs setupWindow, which reads and checks the fields into member
 * variables; only when it returns true does submitNoVip post them, with the user id, to the
 * activation endpoint. On success the screen opens VipActivity, records membership in
 * MyApplication.appDeviceId and the "sfhy" preference, and closes.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class NoVipActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_right_titlebar)
    TextView tvRightTitlebar;
    @BindView(R.id.et_no_vip_number)
    EditText etNoVipNumber;
    @BindView(R.id.et_no_vip_name)
    EditText etNoVipName;
    @BindView(R.id.et_no_vip_phone)
    EditText etNoVipPhone;
    @BindView(R.id.et_no_vip_carNumber)
    EditText etNoVipCarNumber;
    @BindView(R.id.et_no_vip_cdkey)
    EditText etNoVipCdkey;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Filled by setupWindow and read by buildSubmitParams, so they hold the values from the latest
     * submit tap.
     */
    private String cardNumber;
    private String name;
    private String phone;
    private String carNumber;
    private String cdKey;

    @Override
    public ImageView getBackView() {
        // Sets both title texts as a side effect of supplying the back button.
        tvCenterTitlebar.setText("会员");
        tvRightTitlebar.setText("会员需知");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_vip;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context owner) {

    }

    @OnClick({R.id.iv_left_titlebar, R.id.tv_right_titlebar, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_titlebar:
                finish();
                break;
            case R.id.bt_submit:
                // submitNoVip reads the fields that setupWindow has just filled, so the check must
                // run first.
                if (setupWindow()) {
                    submitNoVip();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: an empty card number and
     * an empty name give just the card-number toast. Every field is trimmed first, so input of
     * only spaces counts as blank.
     */
    private boolean setupWindow() {
        name = etNoVipName.getText().toString().trim();
        phone = etNoVipPhone.getText().toString().trim();
        carNumber = etNoVipCarNumber.getText().toString().trim();
        cdKey = etNoVipCdkey.getText().toString().trim();
        cardNumber = etNoVipNumber.getText().toString().trim();
        boolean result = false;
        if (CheckUtils.isBlank(cardNumber)) {
            showToast("会员卡号不能为空");
        } else if (CheckUtils.isBlank(name)) {
            showToast("姓名不能为空");
        } else if (!CheckUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
        } else if (CheckUtils.isBlank(carNumber)) {
            showToast("车牌号不能为空");
        } else if (CheckUtils.isBlank(cdKey)) {
            showToast("请输入激活码");
        } else {
            result = true;
        }
        return result;
    }

    private Map<String, String> buildSubmitParams() {
        // The activation code is sent as jhm, the name as byx4, the phone as byx2 and the plate
        // number as cph.
        Map<String,String> params = new HashMap<String,String>();
        params.put("code", cardNumber);
        params.put("jhm", cdKey);
        params.put("byx4", name);
        params.put("byx2", phone);
        params.put("cph", carNumber);
        params.put("userid", MyApplication.userId+"");
        return params;
    }

    private void submitNoVip() {
        showLoading();
        HttpUtil.post(ApiUrls.VIP_ACTIVATE_URL, buildSubmitParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                // A network failure is reported to the user with a toast, not only hidden.
                showToast("网络连接失败");
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.error("ff", result);
                Gson gson = new Gson();
                // Both outcomes toast the server's message; only success goes on to change state
                // and leave the screen.
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                if (bean.isSuccess()) {
                    showToast(bean.getMsg());
                    // VipActivity is opened and both membership flags are set to 1 before this
                    // screen finishes.
                    openActivity(VipActivity.class);
                    MyApplication.appDeviceId = 1;
                    SpUtils.put(NoVipActivity.this, "sfhy", 1);
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
