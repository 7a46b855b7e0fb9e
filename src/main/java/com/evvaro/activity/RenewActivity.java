/*
 * Collects a policy renewal request with name, phone, plate and ID number, plus an agreement
 * checkbox. On submit, validateForm stores the trimmed inputs and must pass before submitRenew
 * posts them with the current user id. Any parsed server reply shows its msg and closes the
 * screen. A network failure shows the request description and keeps the form open.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.et_renew_name)
    EditText etRenewName;
    @BindView(R.id.et_renew_phone)
    EditText etRenewPhone;
    @BindView(R.id.et_renew_carNum)
    EditText etRenewCarNum;
    @BindView(R.id.et_renew_nameNum)
    EditText etRenewNameNum;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_checkbox)
    ImageView ivCheckbox;
    @BindView(R.id.tv_checkBox)
    TextView tvCheckBox;

    /**
     * These four values are set only by validateForm and read by buildParams.
     */
    private String renewName;
    private String renewPhone;
    private String carNum;
    private String idCardNum;
    /**
     * Starts false, so a submit fails until the checkbox has been tapped an odd number of times.
     */
    private boolean agreed;

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("保单续费");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    @OnClick({R.id.bt_submit, R.id.iv_checkbox})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (validateForm()) {
                    submitRenew();
                }
                break;
            case R.id.iv_checkbox:
                // Each tap flips agreed and restyles both the box image and its label, grey when
                // off and blue when on.
                if (agreed) {
                    agreed = false;
                    tvCheckBox.setTextColor(getResources().getColor(R.color.colorGrey));
                    ivCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                } else {
                    agreed = true;
                    ivCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box_select));
                    tvCheckBox.setTextColor(getResources().getColor(R.color.text_login_blue));
                }
                break;
        }
    }

    /**
     * Reads the form into fields, then checks name,
     * phone, ID number, plate and agreement in that order. The first failure shows its toast; it
     * returns true only when all pass. buildParams depends on it having run.
     */
    private boolean validateForm() {
        // Stays false unless every check passes.
        boolean flag = false;
        renewName = etRenewName.getText().toString().trim();
        renewPhone = etRenewPhone.getText().toString().trim();
        carNum = etRenewCarNum.getText().toString().trim();
        idCardNum = etRenewNameNum.getText().toString().trim();
        if (CheckUtils.isBlank(renewName)) {
            showToast("姓名不能为空");
        } else if (!CheckUtils.isPhoneNumber(renewPhone)) {
            showToast("请输入正确的手机号码");
        } else if (!CheckUtils.isValidCode(idCardNum)) {
            showToast("请输入正确的身份证号");
        } else if (CheckUtils.isBlank(carNum)) {
            showToast("车牌号不能为空");
        } else if(!agreed) {
            showToast("请确认理赔信息");
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * Uses the values stored by the most recent validateForm call.
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("username", renewName);
        map.put("idcard", idCardNum);
        map.put("phone", renewPhone);
        map.put("userid", "" + MyApplication.userId);
        map.put("cph", carNum);
        return map;
    }

    /**
     * Shows the loader before posting; both callbacks hide it first.
     */
    private void submitRenew() {
        showLoading();
        HttpUtil.post(ApiUrls.RENEW_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) throws JSONException {
                hideLoading();
                LogUtils.error("ff", response);
                JSONObject json = new JSONObject(response);
                // optString gives an empty string when "msg" is absent, so an empty toast can
                // appear.
                String msg = json.optString("msg");
                Toast.makeText(RenewActivity.this,msg,Toast.LENGTH_SHORT).show();
                // The screen closes after any parsed reply, whatever its status, since no success
                // flag is read.
                finish();

            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ff", request.toString());
                // Shows the request's string form rather than a fixed message, and leaves the form
                // filled so it can be resubmitted.
                Toast.makeText(RenewActivity.this,request.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
