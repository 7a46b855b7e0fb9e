/*
 * Shows the policy menu screen: it posts the current user id to the message endpoint and puts the
 * content of the last returned message into the message text view. Its click handler opens
 * ReportActivity, CompensateActivity, RenewActivity or YPXZActivity, depending on the view tapped.
 * The base class drives the lifecycle hooks: getBackView also sets the centre title, and initData
 * starts the single network request. The view fields are filled by the binding class before
 * onClick or the response callback touch them.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.MyMessageBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class GuaranteeActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_right_titlebar)
    TextView tvRightTitlebar;
    @BindView(R.id.ll_guarantee_report)
    LinearLayout llGuaranteeReport;
    @BindView(R.id.ll_guarantee_applyfor)
    LinearLayout llGuaranteeApplyfor;
    @BindView(R.id.ll_guarantee_addMoney)
    LinearLayout llGuaranteeAddMoney;
    @BindView(R.id.tv_guarantee_msg)
    TextView tvGuaranteeMsg;
    @BindView(R.id.ll_grarantee_know)
    LinearLayout llGraranteeKnow;

    /**
     * Last parsed message response, replaced on every successful load.
     */
    private MyMessageBean messageBean;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public ImageView getBackView() {
        // Sets the centre title as a side effect, so the title appears whenever the base class
        // asks for the back view.
        tvCenterTitlebar.setText("保单");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guarantee;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {
        loadMessages();
    }

    /**
     * Both callbacks call hideLoading, so the loading indicator ends whether the request fails or
     * succeeds; on failure nothing else changes and the message text keeps its layout value.
     */
    private void loadMessages() {
        HttpUtil.post(ApiUrls.MESSAGE_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();

            }

            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "GuaranteeActivity+++++++" + response);
                hideLoading();
                Gson gson = new Gson();

                messageBean = gson.fromJson(response, MyMessageBean.class);
                // Picks the newest entry by index size()-1: with three messages, the content at
                // index 2 is shown.
                tvGuaranteeMsg.setText(messageBean.getMessage().get(messageBean.getMessage().size()-1).getContent());

            }
        });
    }

    /**
     * One handler serves all four bound views; the binding class routes each click here and the
     * switch on the view id chooses the screen. llGraranteeKnow is bound but not listed here, so
     * it has no click action.
     */
    @OnClick({R.id.ll_guarantee_report, R.id.ll_guarantee_applyfor, R.id.ll_guarantee_addMoney,R.id.tv_right_titlebar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guarantee_report:
                openActivity(ReportActivity.class);
                break;
            case R.id.ll_guarantee_applyfor:
                openActivity(CompensateActivity.class);
                break;
            case R.id.ll_guarantee_addMoney:
                openActivity(RenewActivity.class);
                break;
            case R.id.tv_right_titlebar:
                openActivity(YPXZActivity.class);
                break;

        }
    }

    /**
     * Sends a single field, "jsr", holding the user id turned into a string by concatenation with
     * "".
     */
    private Map<String, String> buildParams() {
        HashMap<String, String > params = new HashMap<>();
        params.put("jsr",MyApplication.userId+"");
        return params;
    }
}
