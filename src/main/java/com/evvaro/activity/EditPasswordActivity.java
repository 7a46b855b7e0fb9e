/*
 * Change-password screen: the user enters the current password, a new one and a confirmation, and
 * they are checked locally before being posted to EDIT_PASSWORD. The two registered clicks either
 * close the screen or call submitPassword. submitPassword copies the three inputs into fields that
 * buildParams reads later, so buildParams is meaningful only after that copy. The reply is parsed
 * into a BaseBean. Success closes the screen, and failure shows the server message while the form
 * stays open.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView iv_back;
    @BindView(R.id.tv_center_titlebar)
    TextView tv_title;

    @BindView(R.id.et_pre_password)
    EditText et_pre_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Set by submitPassword from the edit texts and read by buildParams; they hold the values of
     * the last submit attempt.
     */
    private String prePassword;
    private String newPassword;
    private String confirmPassword;

    /*canshu*/
    @Override
    public void initExtras(Bundle extras) {

    }
    /*canshu*/


    /*buju*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_password;
    }
    /*buju*/

    @Override
    public void initView(View view) {
        tv_title.setText("修改密码");
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the submit button are registered with this listener, so other ids
        // do nothing.
        switch (v.getId()) {
            case R.id.iv_left_titlebar:
                finish();
                break;
            case R.id.btn_submit:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        prePassword = et_pre_password.getText().toString();
        newPassword = et_new_password.getText().toString();
        confirmPassword = et_confirm_password.getText().toString();
        // A blank entry in any of the three boxes stops the submission with a single message
        // before any comparison runs.
        if (CheckUtils.isBlank(prePassword) || CheckUtils.isBlank(newPassword)
                || CheckUtils.isBlank(confirmPassword)) {
            showToast("输入密码不能为空");
            return;
        }

        // Only the first failing check is shown. For example, old "abc123", new "abc12", confirm
        // "abc12" passes the first two checks and fails on length, because 5 < 6. A six-character
        // password passes.
        if (prePassword.equals(newPassword)) {
            showToast("新密码不能与原密码相同");
        } else if (!newPassword.equals(confirmPassword)) {
            showToast("确认密码与新密码不同");
        } else if (newPassword.length() < 6) {
            showToast("密码长度必须大于6位");
        } else {
            // The loading indicator is hidden in both callbacks, so it never stays on after a
            // reply or a failure.
            showLoading();
            HttpUtil.post(ApiUrls.EDIT_PASSWORD,
                    buildParams(), new HttpUtil.ResultCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    showToast("网络连接失败");
                }

                @Override
                public void onSuccess(String result) {
                    hideLoading();
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(result, BaseBean.class);
                    // On failure the server's msg is shown and the screen stays open, so the user
                    // can try again with the same inputs.
                    if (bean.isSuccess()) {
                        showToast("修改密码成功");
                        finish();
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        Log.e("111111+++++",MyApplication.phone);
        // The account is identified by MyApplication.phone, not by anything typed on this screen.
        params.put("phone", MyApplication.phone);
        // ymm carries the current password and xmm the new one, both copied earlier by
        // submitPassword.
        params.put("ymm", prePassword);
        params.put("xmm", newPassword);
        return params;
    }

}
