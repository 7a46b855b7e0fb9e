/*
 * Collects a phone number, a password typed twice and a verification code, then posts them to
 * ApiUrls.REGISTER with user type "0". The get-code view checks the phone, starts a
 * CodeCountDownTimer on itself and posts the phone with flag "1" to ApiUrls.GET_AUTH_CODE. The
 * submit button runs validateInput, which stores the phone and passwords that buildParams later
 * reads. submitRegister then shows a loading dialog around the request. A success reply closes the
 * host activity, and the server message is shown as a centered toast.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.activity.SigninActivity;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.CodeCountDownTimer;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.IOSLoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RegisterFrament extends Fragment {


	@BindView(R.id.et_register_user)
	EditText etRegisterUser;//注册的用户名

	@BindView(R.id.et_register_pwd)
	EditText etRegisterPwd;//注册的密码

	@BindView(R.id.et_register_new_pwd)
	EditText etRegisterNewPwd;//再次输入的密码

	@BindView(R.id.bt_submit)
	Button btSubmit;

	@BindView(R.id.tv_register_login)
	TextView tvRegisterLogin;

	@BindView(R.id.et_auth_code)
	EditText authCode;

	@BindView(R.id.tv_get_auth_code)
	TextView getAuthCode;

	private String password;//密码
	private String confirmPassword;

	/**
	 * Sent under "byx5" in the register request. RegisterMasterFrament sends "5" here and is
	 * otherwise the same.
	 */
	private String userType = "0";//注册用户类型
	private String phone;//手机号

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_register, null, false);
		ButterKnife.bind(this,view);
		return view;
	}


	/**
	 * Checks run in order and stop at the first failure, which shows one toast: phone format,
	 * non-blank password, password format via CheckUtils.isValidUsername, then equality with the
	 * confirmation. For example, a valid phone with "abc123" and "abc124" passes the first three
	 * checks and fails the last. Storing phone, password and confirmPassword here is a side effect
	 * that buildParams depends on.
	 */
	private boolean validateInput() {
		password = etRegisterPwd.getText().toString();
		confirmPassword = etRegisterNewPwd.getText().toString();
		phone = etRegisterUser.getText().toString();

		if (!CheckUtils.isPhoneNumber(phone)) {
			showToast("请输入手机号");
		} else if (CheckUtils.isBlank(password)) {//判断是否为空
			showToast("密码不能为空");
		} else if (!CheckUtils.isValidUsername(password)) {//判断密码格式
			showToast("密码必须由6至14位数字，字母或下划线组成");
		} else if (!password.equals(confirmPassword)) {
			showToast("两次输入的密码不一致");//确认密码
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Sends confirmPassword as the password, which equals password once validateInput has passed.
	 * The code is taken from the EditText as typed and is not checked here.
	 */
	private Map<String, String> buildParams() {
		Map<String, String> params = new HashMap<String, String>();
		//手机号
		params.put("phone", phone);
		params.put("password", confirmPassword);
		params.put("byx5", userType);
		params.put("code",authCode.getText().toString());
		return params;
	}

	@OnClick({R.id.bt_submit, R.id.tv_register_login,R.id.tv_get_auth_code})
	public void onClick(View view) {
		switch (view.getId()) {
		//密码设置都正确时
		case R.id.bt_submit:
			if (validateInput()) {
				submitRegister();//提交注册
			}
			break;
			//验证码
		case R.id.tv_get_auth_code:
			// The phone is read again because validateInput may not have run yet. This also
			// overwrites the phone field that buildParams uses.
			phone=etRegisterUser.getText().toString();
			// An empty phone ends the click silently: no toast, no timer and no request.
			if (!"".equals(phone)){
				if (!CheckUtils.isPhoneNumber(phone)) {
					showToast("请输入正确格式的手机号");
					return;
				}
				// The countdown starts before the request is sent, so it runs whether or not the
				// request succeeds. Both callbacks only log.
				new CodeCountDownTimer(getActivity(),getAuthCode,2,59000L,1000L).start();//验证码倒计时
				Map<String,String> params = new HashMap<>();
				params.put("phone", phone);
				params.put("flag", "1");
				HttpUtil.post(ApiUrls.GET_AUTH_CODE, params, new HttpUtil.ResultCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						LogUtils.error("ff",request.toString());
					}

					@Override
					public void onSuccess(String s) {
						LogUtils.error("ss",s);
					}
				});
			}
			break;
			//登录
		case R.id.tv_register_login:
			// Finishing the host activity after opening sign-in keeps Back from returning to
			// registration.
			startActivity(new Intent(getActivity(),SigninActivity.class));
			getActivity().finish();
			break;

		default:
			break;
		}
	}

	protected void showToast(String content) {
		Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT);
		// Places the toast in the center of the screen instead of the default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}
//注册
	private void submitRegister() {
		// Both callbacks dismiss the dialog, so every finished request clears it.
		showLoading();
		HttpUtil.post(ApiUrls.REGISTER, buildParams(), new HttpUtil.ResultCallback() {

			@Override
			public void onFailure(Request request, IOException e) {
				dismissLoading();
				LogUtils.error("fff",request.toString()+e.toString());
			}

			@Override
			public void onSuccess(String s) {
				dismissLoading();
				// The reply is parsed as BaseBean. isSuccess decides whether the host activity
				// closes, and getMsg is shown in both cases.
				BaseBean baseBean=new Gson().fromJson(s,BaseBean.class);
				if(baseBean.isSuccess()){
					showToast(baseBean.getMsg());
					getActivity().finish();
				}else{
					showToast(baseBean.getMsg());
				}
			}
		});
	}

	public IOSLoadingDialog showLoading(){
		// The dialog is stored so dismissLoading can close it later.
		loadingDialog = DialogUtils.showLoadingDialog(getContext());
		return loadingDialog;
	}

	public void dismissLoading(){
		// The null check covers dismissLoading being called before any showLoading.
		if(loadingDialog != null)
			loadingDialog.dismiss();
	}

	private IOSLoadingDialog loadingDialog;


}
