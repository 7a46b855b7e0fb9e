/*
 * Lets the user edit an address, made of a region from a picker plus a typed detail, a bank name,
 * a card number and optionally a new avatar, then sends them to UPDATE_USER_INFO. initView
 * prefills the form, splitting the stored address on "-". On submit, readFormInput copies the
 * inputs into fields and reports whether an image was picked. After validateForm passes, a picked
 * image goes out as a multipart upload and otherwise the same params go as a plain post.
 * handleSubmitResponse calls saveFormData, sets result 1 and finishes only when the server reports
 * success.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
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
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.imagespicker.ImageSelector;
import com.evvaro.view.pickerview.PickerViews;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Edits address, bank and avatar for the user in MyApplication.userId. The form is prefilled from
 * SpUtils and written back there only after a successful save.
 */
public class MasterSet extends BaseActivity implements PickerViews.OnAddListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.iv_info_pic)
    ImageView ivInfoPic;

    @BindView(R.id.tv_report_adds)
    TextView tvReportAdds;
    /**
     * Bound as an ImageView, not a text field: tapping it opens the address picker.
     */
    @BindView(R.id.et_registerM_address)
    ImageView etRegisterMAddress;
    @BindView(R.id.et_registerM_user)
    EditText etRegisterMUser;
    @BindView(R.id.et_registerM_bank)
    EditText etRegisterMBank;
    @BindView(R.id.et_registerM_bankNum)
    EditText etRegisterMBankNum;
    @BindView(R.id.submit)
    Button submit;

    private PickerViews addressPicker;
    /**
     * region, detailAddress, bankName and bankCardNum are filled by readFormInput from the views
     * on each submit and read by buildParams and saveFormData; they stay null until the first
     * submit.
     */
    private String region;
    private String detailAddress;
    private String bankName;
    private String bankCardNum;
    /**
     * Paths returned by the image selector; null until an image is picked, and readFormInput uses
     * that null check as the upload-or-post switch.
     */
    private List<String> selectedImages;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_set;
    }

    @Override
    public void initView(View view) {
        addressPicker = new PickerViews(this);
        addressPicker.setOnAddsListener(this);
        String address = (String) SpUtils.get(this, "address", "");
        String bank = (String) SpUtils.get(this, "khband", "");
        String yhcode = (String) SpUtils.get(this, "yhcode", "");
        String zp = (String) SpUtils.get(this, "zp", "");
        // Prefill works only when the stored address splits into exactly two parts: "A-B" fills
        // region A and detail B. An empty store gives one part, and a detail containing "-" such
        // as "A-B-C" gives three, so both views stay empty.
        String[] strings = splitAddress(address);
        etRegisterMBankNum.setText(yhcode);
        etRegisterMBank.setText(bank);
        if (strings.length == 2) {
            tvReportAdds.setText(strings[0]);
            etRegisterMUser.setText(strings[1]);
        }






        // Shows the avatar path saved under zp by the last successful save.
        ImageLoader.loadCircleImage(this,zp,ivInfoPic);


    }

    private String[] splitAddress(String address) {
        return address.split("-");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {


    }

    @OnClick({R.id.iv_left_titlebar, R.id.et_registerM_address, R.id.iv_info_pic, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_titlebar:
                finish();
                break;
            case R.id.et_registerM_address:
                addressPicker.addsSelect();
                break;
            case R.id.iv_info_pic:
                ImagePickerUtils.setConfig(this);
                break;
            case R.id.submit:
                // readFormInput must run before validateForm, because validation checks the fields
                // it sets; its return value picks the upload path when an image was selected.
                if (readFormInput()) {
                    if (validateForm()) uploadImage(getSelectedFile());
                } else {
                    if (validateForm()) submitForm();
                }
                break;
        }
    }


    @Override
    public void onAddListener(String thisAddress) {
        // Picker callback writes the chosen region into tvReportAdds, which readFormInput later
        // reads as region.
        tvReportAdds.setText(thisAddress);
    }

    @Override
    public void onTimeListener(String thisTime) {

    }

    @Override
    public void onTimeSpecialListener(String thisTime, String thisType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first selected path is shown and later uploaded; the selection stays
                // until a later pick replaces it.
                selectedImages = data.getStringArrayListExtra("select_result");
                ImageLoader.loadCircleImage(this,selectedImages.get(0),ivInfoPic);
            }
        }
    }

    public HashMap<String, String> buildParams() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userid", "" + MyApplication.userId);
        stringMap.put("yhqf", "" + MyApplication.appState);
        // Joined with "-" so initView can split it back; region "X" and detail "Y" are sent and
        // stored as "X-Y".
        stringMap.put("address", region + "-" + detailAddress);
        stringMap.put("yhcode", bankCardNum);
        stringMap.put("khband", bankName);
        return (HashMap<String, String>) stringMap;
    }

    private void saveFormData() {
        SpUtils.put(MasterSet.this, "yhcode", bankCardNum);
        SpUtils.put(MasterSet.this, "khband", bankName);
        // readFormInput is called again here only for its return value, which also re-reads the
        // views; the picked path is stored as zp only when an image was chosen.
        if (readFormInput()) SpUtils.put(MasterSet.this, "zp", selectedImages.get(0));
        SpUtils.put(MasterSet.this, "address", region + "-" + detailAddress);
    }


    private boolean readFormInput() {
        detailAddress = etRegisterMUser.getText().toString().trim();
        bankName = etRegisterMBank.getText().toString().trim();
        bankCardNum = etRegisterMBankNum.getText().toString().trim();
        region = tvReportAdds.getText().toString().trim();
        // True means an image was picked, so an upload is needed.
        return selectedImages != null;
    }

    /**
     * @return true if valid
     */
    private boolean validateForm() {
        // Checks region, detail, bank name and card number in that order and toasts only the first
        // blank one.
        if (CheckUtils.isBlank(region)) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
        }
        else if (CheckUtils.isBlank(detailAddress)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
        }
        else if (CheckUtils.isBlank(bankName)) {
            Toast.makeText(MasterSet.this, "请输入开户银行", Toast.LENGTH_SHORT).show();
        }
        else if (CheckUtils.isBlank(bankCardNum)) {
            Toast.makeText(MasterSet.this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    private File getSelectedFile() {
        return new File(selectedImages.get(0));
    }

    public void uploadImage(File file) {
        // Unlike submitForm, this path shows no loading indicator, and a failure only logs.
        HttpUtil.postFile(ApiUrls.UPDATE_USER_INFO, buildParams(), file, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.error("ee", response);
                handleSubmitResponse(response);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("ee失败", request.toString());
            }
        });
    }

    public void submitForm() {
        showLoading();
        HttpUtil.post(ApiUrls.UPDATE_USER_INFO, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                LogUtils.error("ee", response);
                handleSubmitResponse(response);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ee失败", request.toString());
            }
        });
    }

    private void handleSubmitResponse(String response) {
        final Gson gson = new Gson();
        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
        {
            if (baseBean != null) {
                // A parsed response whose success flag is false is ignored without a message and
                // the screen stays open for another try.
                if (baseBean.isSuccess()) {
                    showToast(baseBean.getMsg());
                    saveFormData();
                    // Result code 1 is set before finish so the launching screen receives it.
                    setResult(1);
                    finish();
                }
            }
        }
    }
}
