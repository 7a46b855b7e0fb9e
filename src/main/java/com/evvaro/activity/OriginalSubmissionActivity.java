/*
 * Drives the screen that uploads a set of photos together with applicant details and a chosen way
 * of handing over originals. initView reads the photo paths and applicant data from the launching
 * intent, and two image checkboxes pick one of two modes. Mode "2" hides the date, address and
 * contact inputs and submits at once. Mode "1" shows those inputs and must pass validateInput,
 * which stores the trimmed values that buildParams later adds. The date comes back through the
 * PickerViews callbacks; the address comes from PickerViews or from the screen started with
 * request code 4.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.pickerview.PickerViews;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class OriginalSubmissionActivity extends BaseActivity implements PickerViews.OnAddListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_checkbox)
    ImageView ivCheckbox;
    @BindView(R.id.iv_up_checkbox)
    ImageView ivUpCheckbox;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.iv_adds)
    ImageView ivAdds;
    @BindView(R.id.et_original_name)
    EditText etOriginalName;
    @BindView(R.id.et_original_phone)
    EditText etOriginalPhone;
    @BindView(R.id.et_origni_bz)
    EditText etOrigniBz;
    @BindView(R.id.et_detailed_adds)
    EditText etDetailedAdds;
    @BindView(R.id.tv_switch1)
    TextView tv_switch1;
    @BindView(R.id.tv_switch2)
    TextView tv_switch2;
    @BindView(R.id.tv_switch3)
    TextView tv_switch3;
    @BindView(R.id.tv_switch4)
    TextView tv_switch4;
    @BindView(R.id.tv_switch5)
    TextView tv_switch5;
    @BindView(R.id.tv_switch6)
    TextView tv_switch6;
    @BindView(R.id.tv_switch7)
    TextView tv_switch7;

    /**
     * True while the first checkbox (mode "2") is ticked; ticking it always clears
     * upCheckboxSelected, so at most one mode is active.
     */
    private boolean checkboxSelected;
    /**
     * True while the second checkbox (mode "1") is ticked; only then does buildParams add the
     * contact and appointment fields.
     */
    private boolean upCheckboxSelected;
    /**
     * Filled by validateInput; the six fields from here to selectedDate are only current after it
     * has run.
     */
    private String remark;
    private String originalName;
    private String originalPhone;
    private String address;
    private String detailedAddress;
    private String selectedDate;
    /**
     * Stays "-1" until a checkbox is first tapped, and keeps the last chosen value after a box is
     * unticked; the submit button still requires a ticked box.
     */
    private String submitMethod = "-1";
    /**
     * Paths of the photos to upload, taken from the "list" extra and turned into File objects on
     * each submit.
     */
    private ArrayList<String> photoPaths;
    /**
     * Applicant values passed in by the previous screen and sent unchanged in every request.
     */
    private String name;
    private String type;
    private String adds;
    private String phone;
    private String date;
    private String idCard;
    /**
     * Rebuilt from photoPaths on every submitOriginal call, so repeated submits never stack
     * duplicate files.
     */
    private ArrayList<File> photoFiles;
    private PickerViews pickerViews;

    @Override
    public ImageView getBackView() {
        // Besides returning the back button, this sets the title text.
        tvCenterTitlebar.setText("原件递交方式");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_submission;
    }

    @Override
    public void initView(View view) {
        // Requires both the intent extras and the "list" entry, since both are dereferenced
        // without a check.
        Bundle bundle = getIntent().getExtras();
        photoPaths = bundle.getStringArrayList("list");
        name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getString("type");
        adds = getIntent().getExtras().getString("adds");
        phone = getIntent().getExtras().getString("phone");
        date = getIntent().getExtras().getString("date");
        idCard = getIntent().getExtras().getString("num");
        LogUtils.error("----------", photoPaths.toString());
        setupWindow();
        // The activity registers itself as the picker listener, so date and address picks return
        // through onTimeListener and onAddListener.
        pickerViews = new PickerViews(this);
        pickerViews.setOnAddsListener(this);
    }

    @Override
    public void initListeners() {

    }

    public void setupWindow() {

    }

    @Override
    public void initData(Context context) {

    }

    @OnClick({R.id.bt_submit, R.id.iv_checkbox, R.id.iv_up_checkbox, R.id.iv_date, R.id.iv_adds})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // A submit needs one ticked mode. Mode "2" skips the form. Mode "1" must pass
                // validateInput, which also stores the values buildParams reads.
                if (upCheckboxSelected || checkboxSelected) {
                    if (checkboxSelected) {
                        submitOriginal();
                    } else if (upCheckboxSelected) {
                        if (validateInput()) {
                            submitOriginal();
                        }
                    }
                } else {
                    showToast("请选择原件递交方式");
                }
                break;
            case R.id.iv_checkbox:
                // The first tap selects mode "2" and unticks the other box; a second tap only
                // unticks this box, leaving submitMethod at "2".
                if (!checkboxSelected) {
                    ivCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box_select));
                    ivUpCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                    submitMethod = "2";
                    upCheckboxSelected = false;
                } else {
                    ivCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                }
                checkboxSelected = !checkboxSelected;
                // Passing true hides the inputs, so mode "2" hides them and unticking it shows
                // them again.
                setFieldsVisible(checkboxSelected);
                break;
            case R.id.iv_up_checkbox:
                if (!upCheckboxSelected) {
                    ivCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                    ivUpCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box_select));
                    checkboxSelected = false;
                    submitMethod = "1";
                } else {
                    ivUpCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                    checkboxSelected = false;
                }
                upCheckboxSelected = !upCheckboxSelected;
                setFieldsVisible(checkboxSelected);
                break;
            case R.id.iv_date:
                // The chosen date is delivered asynchronously to onTimeListener.
                pickerViews.dateSelect();
                break;
            case R.id.iv_adds:
                Intent intent = new Intent(OriginalSubmissionActivity.this, BaidudituActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("location","fuwulocation");
                intent.putExtras(bundle);
                // Request code 4 is matched in onActivityResult, which writes the returned address
                // into tvAdds.
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                // A cancelled pick leaves the address text as it was.
                if (resultCode == RESULT_OK) {
                    String adds = data.getStringExtra("detail_address");
                    tvAdds.setText(adds);
                }

                break;
        }
    }

    /**
     * True hides the six entry views and greys the seven labels; false shows them and paints the
     * labels black. tvDate and tvAdds stay visible either way.
     */
    private void setFieldsVisible(boolean isVisible) {
        if (isVisible) {
            ivDate.setVisibility(View.GONE);
            ivAdds.setVisibility(View.GONE);
            etDetailedAdds.setVisibility(View.GONE);
            etOriginalName.setVisibility(View.GONE);
            etOriginalPhone.setVisibility(View.GONE);
            etOrigniBz.setVisibility(View.GONE);
        } else {
            ivDate.setVisibility(View.VISIBLE);
            ivAdds.setVisibility(View.VISIBLE);
            etDetailedAdds.setVisibility(View.VISIBLE);
            etOriginalName.setVisibility(View.VISIBLE);
            etOriginalPhone.setVisibility(View.VISIBLE);
            etOrigniBz.setVisibility(View.VISIBLE);
        }
        int color = isVisible ? Color.GRAY : Color.BLACK;

        tv_switch1.setTextColor(color);
        tv_switch2.setTextColor(color);
        tv_switch3.setTextColor(color);
        tv_switch4.setTextColor(color);
        tv_switch5.setTextColor(color);
        tv_switch6.setTextColor(color);
        tv_switch7.setTextColor(color);
    }

    @Override
    public void onAddListener(String adds) {
        // Writes to the same view as the map screen result, so whichever pick arrives last wins.
        tvAdds.setText(adds);

    }

    @Override
    public void onTimeListener(String time) {
        tvDate.setText(time);
    }

    /**
     * Range selection is not used on this screen.
     */
    @Override
    public void onTimeSpecialListener(String startTime, String endTime) {

    }

    /**
     * Checks run in the order date, address, name, phone, and only the first failure shows a
     * toast. The remark and detailed address are read but not checked, so they may be empty.
     * Example: a date set but a blank address gives the address toast and returns false.
     */
    private boolean validateInput() {
        boolean flag = false;
        originalName = etOriginalName.getText().toString().trim();
        remark = etOrigniBz.getText().toString().trim();
        originalPhone = etOriginalPhone.getText().toString().trim();
        address = tvAdds.getText().toString().trim();
        selectedDate = tvDate.getText().toString().trim();
        detailedAddress = etDetailedAdds.getText().toString().trim();
        if (CheckUtils.isBlank(selectedDate)) {
            showToast("请选择日期");
        } else if (CheckUtils.isBlank(address)) {
            showToast("请选择地址");
        } else if (CheckUtils.isBlank(originalName)) {
            showToast("姓名不能为空");
        } else if (!CheckUtils.isPhoneNumber(originalPhone)) {
            showToast("请输入正确的手机号码");
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Every request carries the user id, applicant values and submitMethod. The contact and
     * appointment keys are added only in mode "1".
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + MyApplication.userId);
        map.put("username", name);
        map.put("idcard", idCard);
        map.put("phone", phone);
        map.put("sqtype", type);
        map.put("cxrq", date);
        map.put("lpsqd", adds);
        map.put("tjfs", submitMethod);
        if (upCheckboxSelected) {
            // Joins address and detail with "-", so an empty detail still yields a trailing dash,
            // e.g. "X-".
            map.put("fwdd", address + "-" + detailedAddress);
            map.put("fwrq", selectedDate);
            map.put("wxphone", originalPhone);
            map.put("wxname", originalName);
            map.put("bz", remark);
        }
        LogUtils.error("ff", name + idCard + phone + type + date + adds + "1" + address + selectedDate + originalPhone + originalName + remark);
        return map;
    }


    private void submitOriginal() {
        photoFiles = new ArrayList<>();
        for (String str : photoPaths) {
            photoFiles.add(new File(str));
        }
        showLoading();
        // Uploads every file under the form field "carphoto" together with the parameters built at
        // this moment.
        HttpUtil.postFiles(ApiUrls.ORIGINAL_SUBMIT_URL, "carphoto",buildParams(), photoFiles, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                LogUtils.error("ff", response);
                BaseBean b = new Gson().fromJson(response, BaseBean.class);
                // The loader is already hidden, so an unparseable or empty body that gives null
                // shows nothing further.
                if (b != null) {
                    if(b.isSuccess()){
                        showToast(b.getMsg());
                        // On success, FLAG_ACTIVITY_CLEAR_TOP returns to an existing
                        // GuaranteeActivity instance in the back stack, closing the screens above
                        // it, and finish closes this one too.
                        Intent intent = new Intent(OriginalSubmissionActivity.this, GuaranteeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }else{
                        showToast(b.getMsg());
                    }
                }



            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure hides the loader and tells the user.
                hideLoading();
                LogUtils.error("ff", request.toString());
                showToast("网络连接失败");
            }
        });
    }
}
