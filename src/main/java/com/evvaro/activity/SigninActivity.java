/*
 * Signs a user in with a phone number and password, then caches the returned profile in
 * MyApplication's static fields and in preferences through SpUtils before opening the next screen.
 * Saved values prefill the inputs. The login button first runs checkInput, which copies the
 * trimmed fields into phone and password. Only then does login post them through buildParams. The
 * server's JSON is parsed into LogBean inside the HTTP callback, and its yhqf and byx3 values
 * decide which screen follows; the register button just opens RegisterActivity.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.LogBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SigninActivity extends BaseActivity {
    @BindView(R.id.edt_user_code)
    EditText edtUserCode;
    @BindView(R.id.edt_pwd_code)
    EditText edtPwdCode;
    /**
     * Filled by checkInput and read by buildParams, so they hold the trimmed text of the latest
     * validated attempt.
     */
    private String phone;
    private String password;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_register)
    TextView btRegister;
    /**
     * Kept as a field and reached as SigninActivity.this.response, because inside onSuccess the
     * callback's String parameter named response shadows it.
     */
    private LogBean response;
    private LogBean.UserBean user;

    @Override
    public void initExtras(Bundle bundle) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_signln;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public void initData(Context context) {

    }
    @Override
    public void initView(View view) {
        // MyApplication.phone is set by an earlier successful login in this process, so coming
        // back here shows that number.
        if (!TextUtils.isEmpty(MyApplication.phone)) {
            edtUserCode.setText(MyApplication.phone);
        }
    }
    /**
     * Reads and trims both inputs into phone and password before validating, which buildParams
     * relies on. Checks stop at the first failure, so only one toast is shown: a badly formed
     * phone number is reported before a blank password. Returns true only when both pass.
     */
    private boolean checkInput(){
        boolean isValid = false;
        phone = edtUserCode.getText().toString().trim();
        password = edtPwdCode.getText().toString().trim();
        if (!CheckUtils.isPhoneNumber(phone)) {
            showToast("请输入电话号");
        } else if (CheckUtils.isBlank(password)) {
            showToast("密码不能为空");
        } else {
            isValid= true;
        }
        return isValid;
    }

    /**
     * Both buttons reach this method through the debounced listeners installed by
     * SigninActivity_ViewBinding.
     */
    @OnClick({R.id.bt_login, R.id.bt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                if (checkInput()) {
                    login();
                }
                break;
            case R.id.bt_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Shows the loading indicator and hides it in both callbacks. A network failure is only
     * logged, so the user sees the spinner vanish with no message.
     */
    private void login() {
        showLoading();
        HttpUtil.post(ApiUrls.LOGIN_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("fff", request.toString());
            }
            @Override
            public void onSuccess(String response) {
                hideLoading();
                logLifecycle("---------------------+" + response);
                // An empty body makes Gson return null, which the checks below treat as a failed
                // login; malformed JSON throws from fromJson instead.
                SigninActivity.this.response = new Gson().fromJson(response, LogBean.class);
                if (SigninActivity.this.response != null && SigninActivity.this.response.isSuccess()) {
                    showToast(SigninActivity.this.response.getMsg());
                    logLifecycle("---------------------+" + response);
                    // A successful answer without a user shows the server message but stores
                    // nothing and stays on this screen.
                    if (SigninActivity.this.response.getUser() != null) {
                        user = SigninActivity.this.response.getUser();
                        SpUtils.put(SigninActivity.this,"yhqf",user.getYhqf());
                        // Each value is set both in a static field, for screens in this process,
                        // and in SpUtils, so it outlasts a restart.
                        MyApplication.appState=user.getYhqf();
                        MyApplication.phone=user.getPhone();
                        SpUtils.put(SigninActivity.this,"phone",user.getPhone());
                        MyApplication.id=user.getId();
                        SpUtils.put(SigninActivity.this,"id",user.getId());
                        MyApplication.name=user.getName();
                        if (user.getName() != null) {
                            SpUtils.put(SigninActivity.this,"name",user.getName());
                        }
                        // 根据用户类型(yhqf)选择保存的 userid
                        switch (user.getYhqf()){
                            case 2:
                                SpUtils.put(SigninActivity.this,"userid",user.getQyid());
                                MyApplication.userId=user.getQyid();
                                break;
                            // Example: a user with yhqf 3 gets zdid as userid, and
                            // TricycleActivity later sends that value under the zdid key.
                            case 3:
                                SpUtils.put(SigninActivity.this,"userid",user.getZdid());
                                MyApplication.userId=user.getZdid();
                                break;
                            // Any other yhqf, including 1, 4 and 5, uses the user's own id.
                            default:
                                SpUtils.put(SigninActivity.this,"userid",user.getId());
                                MyApplication.userId=user.getId();
                                break;
                        }
                        SpUtils.put(SigninActivity.this,"flag",true);
                        // Goes through String.valueOf so any type of sfhy works, but its text must
                        // be an integer; a null or non-numeric sfhy makes parseInt throw
                        // NumberFormatException inside the callback.
                        int flag=Integer.parseInt(String.valueOf(user.getSfhy()));
                        SpUtils.put(SigninActivity.this,"sfhy",flag);
                        MyApplication.appDeviceId=flag;
                        // Stores the number the user typed, under "user", next to the server's
                        // phone stored under "phone".
                        SpUtils.put(SigninActivity.this,"user",phone);
                        if (user.getKhband() != null) {
                            SpUtils.put(SigninActivity.this,"khband",user.getKhband());
                        }
                        if (user.getSex() != null) {
                            SpUtils.put(SigninActivity.this,"sex",user.getSex());
                        }
                        if (user.getIdcard() != null) {
                            SpUtils.put(SigninActivity.this,"idcard",user.getIdcard());
                        }
                        SpUtils.put(SigninActivity.this,"zdid",user.getZdid());
                        SpUtils.put(SigninActivity.this,"qyid",user.getQyid());
                        if (user.getAddress() != null) {
                            SpUtils.put(SigninActivity.this,"address",user.getAddress());
                        }
                        if (user.getYhcode() != null) {
                            SpUtils.put(SigninActivity.this,"yhcode",user.getYhcode());
                        }
                        if (user.getName() != null) {
                            SpUtils.put(SigninActivity.this,"name",user.getName());
                        }
                        if (user.getZp() != null) {
                            SpUtils.put(SigninActivity.this,"zp",user.getZp());
                        }else {
                            SpUtils.put(SigninActivity.this,"zp","");
                        }
                        int yhqf = user.getYhqf();
                        LogUtils.error("yhqf", yhqf + "");
                        // byx3 and yhqf are written here only when non-zero, so a zero leaves any
                        // previously stored value in place.
                        if (user.getByx3() != 0) {
                            SpUtils.put(SigninActivity.this,"byx3",user.getByx3());
                        }
                        if (yhqf != 0) {
                            SpUtils.put(SigninActivity.this,"yhqf",yhqf);
                        }
                        // Any yhqf other than 4 or 5 opens MainActivity. For 4 or 5, byx3 equal to
                        // 1 opens FinishInfoActivity and any other byx3 opens MasterActivity; for
                        // example, yhqf 5 with byx3 0 goes to MasterActivity. Every branch
                        // finishes this screen, so Back does not return to login.
                        if (yhqf != 4 && yhqf != 5) {
                            LogUtils.error("-------------", "third");
                            openActivity(MainActivity.class);
                            finish();
                        } else {
                            if (user.getByx3()==1) {
                                LogUtils.error("-------------", "first");
                                Intent intent = new Intent(SigninActivity.this, FinishInfoActivity
                                        .class);
                                startActivity(intent);
                                SigninActivity.this.finish();
                            }else {
                                LogUtils.error("-------------","second");
                                Intent intent = new Intent(SigninActivity.this, MasterActivity
                                        .class);
                                startActivity(intent);
                                SigninActivity.this.finish();
                            }
                        }
                    }
                } else {
                    // A failed answer shows the server's message when the body parsed; a body that
                    // parsed to null is only logged.
                    if (SigninActivity.this.response != null) {
                        showToast(SigninActivity.this.response.getMsg());
                    }
                    LogUtils.error("-------------", "failed");
                }
            }
        });
    }

    /**
     * login calls this while building its request, right after checkInput has filled phone and
     * password, so the posted values are the ones just validated.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default "" means an absent key leaves the field untouched; the "" + prefix turns
        // whatever SpUtils.get returns into text.
        if (!"".equals(SpUtils.get(this,"phone",""))) {
            edtUserCode.setText("" + SpUtils.get(this,"phone",""));
        }
        if (!"".equals(SpUtils.get(this,"pwd",""))) {
            edtPwdCode.setText("" + SpUtils.get(this,"pwd",""));
        }
    }


}
