/*
 * validateInput copies the form into member strings and checks them in a fixed order; if all pass,
 * submitRegister posts buildParams to FINISH_INFO. A successful reply opens MasterActivity and
 * closes this screen. The address text can come from the PickerViews region picker through
 * onAddListener, or from the map screen started with request code 5 through onActivityResult. The
 * back key and the back icon both start SigninActivity. Toasts on this screen are centred because
 * showToast is overridden.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.KeyboardUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.pickerview.PickerViews;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Profile completion form. The user fills in personal and bank details, may pick an address on a
 * map, and submits them for the account in MyApplication.userId.
 */
public class FinishInfoActivity extends BaseActivity implements PickerViews.OnAddListener {

    @BindView(R.id.activity_register_master)
    LinearLayout activityRegisterMaster;
    @BindView(R.id.iv_left_titlebar)
    ImageView iv_left_titlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tv_center_titlebar;
    @BindView(R.id.et_registerM_name)
    EditText etRegisterMName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_registerM_personNum)
    EditText etRegisterMPersonNum;
    @BindView(R.id.et_registerM_year)
    EditText etRegisterMYear;
    @BindView(R.id.et_registerM_cd)
    EditText etRegisterMCd;
    @BindView(R.id.et_registerM_user)
    TextView etRegisterMUser;
    @BindView(R.id.et_registerM_bank)
    EditText etRegisterMBank;
    @BindView(R.id.et_registerM_bankNum)
    EditText etRegisterMBankNum;
    @BindView(R.id.bt_register_regis)
    Button btRegisterRegis;
    @BindView(R.id.et_registerM_address)
    ImageView etRegisterMAddress;
    @BindView(R.id.iv_address)
    ImageView iv_address;

    /**
     * These strings are filled by validateInput and read by buildParams, so buildParams must run
     * after a successful validateInput.
     */
    private String name;
    private String idCard;
    private String skillLevel;
    private String bankName;
    private String bankCardNum;
    private String detailAddress;
    private String sex;
    private String workYear;
    private PickerViews pickerViews;
    /**
     * Sent as byx5 with every submit and never changed in this class.
     */
    private String byx5Value = "5";

    /*canshu*/
    @Override
    public void initExtras(Bundle extras) {

    }
    /*canshu*/

    /*buju*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_info;
    }
    /*buju*/

    @Override
    public void initView(View view) {
        tv_center_titlebar.setText("完善信息");
        // The picker reports the chosen region back through onAddListener on this activity.
        pickerViews = new PickerViews(this);
        pickerViews.setOnAddsListener(this);
    }

    @Override
    public void onAddListener(String adds) {
        // Writes the picked region into etRegisterMUser, the same view buildParams reads for the
        // address.
        etRegisterMUser.setText(adds);
    }

    @Override
    public void onTimeListener(String time) {
    }

    @Override
    public void onTimeSpecialListener(String time, String timeStamp) {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // Except for userid, address, byx5 and byx1, every value comes from a field set by
        // validateInput; address is read again from the view and trimmed.
        params.put("userid", String.valueOf(MyApplication.userId));
        //注册申请的真实姓名
        params.put("name", name);
        //注册申请的身份证号
        params.put("idcard", idCard);
        //注册申请的从业年限
        params.put("workyear", workYear);
        //注册申请的性别
        params.put("sex", sex);
        //注册申请的技能等级
        params.put("jsdj", skillLevel);
        //注册申请人的地址
        params.put("address", etRegisterMUser.getText().toString().trim());
        //注册申请的开户银行
        params.put("khband", bankName);
        //注册申请的银行卡号
        params.put("yhcode", bankCardNum);
        params.put("byx5", byx5Value);
        // byx1 is always sent as an empty string.
        params.put("byx1", "");
        return params;
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling closes this screen, sign-in is started. The back icon in
        // onClick goes to the same place but does not finish this activity.
        super.onBackPressed();
        startActivity(new Intent(FinishInfoActivity.this, SigninActivity.class));
    }

    /**
     * Copies every input into its field first, then shows the first failing check as a toast and
     * returns false. It returns true only when all checks pass. For example, with a name, a valid
     * phone and an empty tvSex, it stops at the sex check and never looks at the ID or bank
     * fields.
     */
    private boolean validateInput() {
        boolean isEntrue = false;
        name = etRegisterMName.getText().toString();
        skillLevel = etRegisterMCd.getText().toString();
        workYear = etRegisterMYear.getText().toString();
        detailAddress = etRegisterMUser.getText().toString();
        bankName = etRegisterMBank.getText().toString();
        bankCardNum = etRegisterMBankNum.getText().toString();
        idCard = etRegisterMPersonNum.getText().toString();
        sex = tvSex.getText().toString();

        if (CheckUtils.isBlank(name)) {
            showToast("请输入姓名");
        } else if (!CheckUtils.isPhoneNumber(MyApplication.phone)) {
            showToast("请输入正确的手机号码");
        } else if (CheckUtils.isBlank(sex)) {
            showToast("性别不能为空");
        } else if (!CheckUtils.isValidCode(idCard)) {
            showToast("请输入正确的身份证号");
        } else if (CheckUtils.isBlank(workYear)) {
            showToast("年限不能为空");
        } else if (CheckUtils.isBlank(skillLevel)) {
            showToast("技能等级不能为空");
        } else if (CheckUtils.isBlank(detailAddress)) {
            showToast("详细地址不能为空");
        } else if (CheckUtils.isBlank(bankName)) {
            showToast("开户银行不能为空");
        } else if (CheckUtils.isBlank(bankCardNum)) {
            // The bank card number is only blank-checked, even though its message asks for a
            // correct number.
            showToast("请输入正确的银行卡号");
        } else {
            isEntrue = true;
        }
        return isEntrue;
    }

    /**
     * Overridden so every toast on this screen, including those from the network callbacks,
     * appears centred.
     */
    @Override
    protected void showToast(String info) {
        Toast toast = Toast.makeText(this, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void submitRegister() {
        // hideLoading runs in both callbacks, so the spinner is cleared on success, on a server
        // error and on a network failure.
        showLoading();
        HttpUtil.post(ApiUrls.FINISH_INFO, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("fff", request.toString() + e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.error("fff", result);
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                // On success the server message is shown, MasterActivity opens and this form
                // finishes, so back does not return to it.
                if (bean.isSuccess()) {
                    showToast(bean.getMsg());
                    Intent intent = new Intent(FinishInfoActivity.this, MasterActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.iv_left_titlebar, R.id.iv_sex, R.id.et_registerM_address, R.id.iv_address, R.id.bt_register_regis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_titlebar:
                // Starts sign-in without finishing this activity, so the form stays underneath.
                startActivity(new Intent(FinishInfoActivity.this, SigninActivity.class));
                break;
            case R.id.iv_sex:
                // tvSex is passed to the dialog, and validateInput later reads the sex from that
                // view.
                DialogUtils.showTextSelectDialog(this, new String[]{"男", "女"}, tvSex);
                break;
            case R.id.et_registerM_address:
                // The soft keyboard is hidden before the region picker opens.
                KeyboardUtils.hideKeyboard(etRegisterMBank,FinishInfoActivity.this);
                pickerViews.addsSelect();
                break;
            case R.id.iv_address:
                Intent intent = new Intent(FinishInfoActivity.this, BaidudituActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("location", "wanshanInfo");
                intent.putExtras(bundle);
                // Request code 5 is the value onActivityResult matches to take the map screen's
                // detail_address.
                startActivityForResult(intent, 5);
                break;
            case R.id.bt_register_regis:
                // Submission happens only after validation, which also fills the fields that
                // buildParams reads.
                if (validateInput()) {
                    submitRegister();

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 with RESULT_OK is used; a cancelled map screen leaves the address text as
        // it was.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("detail_address");
            etRegisterMUser.setText(address);
        }
    }

}
