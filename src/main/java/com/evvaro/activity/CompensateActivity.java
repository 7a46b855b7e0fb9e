/*
 * Collects a claim form, checks it and passes the values on to the upload screen. Name, ID number
 * and phone are pre-filled from shared preferences. The type comes from a popup that also sets a
 * numeric code, the date comes from a picker callback, and the address comes back from a map
 * screen (request code 2) or from the picker's address callback. Tapping the checkbox icon toggles
 * consent. Submit runs checkInput, which snapshots every input into fields, and only on success
 * does openUpload forward those fields to UploadActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.util.CheckUtils;
import com.evvaro.utils.SharedPrefsUtils;
import com.evvaro.view.SimplePop;
import com.evvaro.view.pickerview.PickerViews;

public class CompensateActivity extends BaseActivity implements PickerViews.OnAddListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.et_report_name)
    EditText etReportName;
    @BindView(R.id.et_report_nameNum)
    EditText etReportNameNum;
    @BindView(R.id.et_report_phone)
    EditText etReportPhone;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.et_report_type)
    ImageView etReportType;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.et_report_date)
    ImageView etReportDate;
    @BindView(R.id.tv_report_adds)
    TextView tvReportAdds;
    @BindView(R.id.et_report_adds)
    ImageView etReportAdds;
    @BindView(R.id.iv_checkbox)
    ImageView cbCheckbox;
    @BindView(R.id.tv_checkbox)
    TextView tvCheckBox;
    @BindView(R.id.et_detailed_adds)
    EditText etDetailedAdds;
    @BindView(R.id.et_postcase_name)
    EditText postCase;

    /**
     * Snapshot of the form, filled by checkInput on each submit attempt. openUpload reads only
     * these fields, so it must run after a checkInput call that returned true.
     */
    private String name;
    private String phone;
    private String idNumber;
    private String address;
    private String detailedAddress;
    private String date;
    /**
     * The code sent with the upload, set to "1" through "4" only by typeClickListener. It stays
     * null until a type has been picked from the popup.
     */
    private String typeCode;
    private String reportType;
    /**
     * Consent state, flipped by the checkbox icon. It starts false, and checkInput rejects the
     * form until it is true.
     */
    private boolean agreed;
    private PickerViews picker;
    private SimplePop typePopup;

    @Override
    public void initExtras(Bundle bundle) {

    }

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("理赔申请");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compensate;
    }

    /**
     * Pre-fills name, ID number and phone from shared preferences, each defaulting to an empty
     * string. The locals shadow the fields of the same names, which are left untouched here.
     */
    @Override
    public void initView(View view) {
        picker = new PickerViews(this);
        picker.setOnAddsListener(this);
        String name = SharedPrefsUtils.get(this, "name", "").toString();
        String idcard = SharedPrefsUtils.get(this, "idcard","").toString();
        String phone = SharedPrefsUtils.get(this, "phone","").toString();
        etReportName.setText(name);
        etReportNameNum.setText(idcard);
        etReportPhone.setText(phone);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }

    @OnClick({R.id.et_report_type , R.id.et_report_date, R.id.et_report_adds, R.id.iv_checkbox, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_report_type:
                showTypePopup();
                break;
            case R.id.et_report_date:
                picker.dateSelect();
                break;
            case R.id.et_report_adds:
                // Opens the map screen with request code 2 and a location marker extra. The chosen
                // address comes back through onActivityResult.
                Intent mapIntent = new Intent(this , BaidudituActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("location" , "lipeishenq");
                mapIntent.putExtras(bundle);
                startActivityForResult(mapIntent,2);
                break;
            case R.id.iv_checkbox:
                // Each tap flips agreed and swaps the icon and label colour to match. This is the
                // only place the flag changes, so the visuals always mirror it.
                if (agreed) {
                    agreed = false;
                    tvCheckBox.setTextColor(getResources().getColor(R.color.colorGrey));
                    cbCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box));
                } else {
                    agreed = true;
                    cbCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.check_box_select));
                    tvCheckBox.setTextColor(getResources().getColor(R.color.text_login_blue));
                }
                break;
            case R.id.tv_submit:
                // The upload starts only if every check passes. Otherwise checkInput has already
                // shown a toast naming the first problem.
                if (checkInput()) {
                    openUpload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 2 with RESULT_OK copies the detail_address extra into the address label.
        // Any other result leaves the previous text in place.
        switch (requestCode){
            case 2:
                if(resultCode == RESULT_OK){
                    tvReportAdds.setText(data.getStringExtra("detail_address"));
                    break;
                }
        }
    }

    private void openUpload(){
        Intent intent = new Intent(this, UploadActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", typeCode);
        intent.putExtra("phone", phone);
        // Joins the chosen address and the detailed address with a hyphen. An empty detail field
        // still adds the hyphen, so "A" and "" give "A-".
        intent.putExtra("adds", address + "-" + detailedAddress);
        intent.putExtra("date", date);
        intent.putExtra("num", idNumber);
        startActivity(intent);
    }

    /**
     * Reads and trims every input into the fields, then tests them in a fixed order: name, ID
     * number, phone, type, date, address, consent. The first failure shows its toast and returns
     * false, so a blank name together with a bad phone reports only the name. The detailed address
     * and typeCode are not tested; only the displayed type text is.
     */
    private boolean checkInput() {
        boolean flag = false;
        name = etReportName.getText().toString().trim();
        reportType = tvReportType.getText().toString().trim();
        phone = etReportPhone.getText().toString().trim();
        address = tvReportAdds.getText().toString().trim();
        date = tvReportDate.getText().toString().trim();
        idNumber = etReportNameNum.getText().toString().trim();
        detailedAddress = etDetailedAdds.getText().toString().trim();
        if (CheckUtils.isEmpty(name)) {
            showToast("姓名不能为空");
        } else if (!CheckUtils.isIdCard(idNumber)) {
            showToast("请输入正确的身份证号");
        } else if (!CheckUtils.isPhone(phone)) {
            showToast("请输入正确的手机号码");
        } else if (CheckUtils.isEmpty(reportType)) {
            showToast("申请类型不能为空");
        } else if (CheckUtils.isEmpty(date)) {
            showToast("请选择日期");
        } else if (CheckUtils.isEmpty(address)) {
            showToast("请选择地址");
        } else if (!agreed) {
            showToast("请确认理赔信息");
        } else
            flag = true;
        return flag;
    }

    @Override
    public void onAddListener(String add) {
        tvReportAdds.setText(add);
    }

    /**
     * Keeps only the part before the first space, so "A B" becomes "A". A string without spaces is
     * kept whole.
     */
    @Override
    public void onTimeListener(String date) {
        tvReportDate.setText(date.split(" ")[0]);
    }

    @Override
    public void onTimeSpecialListener(String date1, String date2) {

    }

    /**
     * Dismisses the popup first, then copies the label of the tapped row, read by index 0 to 3
     * from the popup's text views, and stores the matching code "1" to "4". An unlisted id only
     * dismisses the popup.
     */
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            typePopup.dismiss();
            switch (view.getId()) {
                case R.id.tv_report_accident:
                    tvReportType.setText(typePopup.getTextView().get(0).getText().toString().trim());
                    typeCode = "1";
                    break;
                case R.id.tv_report_Medical:
                    tvReportType.setText(typePopup.getTextView().get(1).getText().toString().trim());
                    typeCode = "2";
                    break;
                case R.id.tv_report_estate:
                    tvReportType.setText(typePopup.getTextView().get(2).getText().toString().trim());
                    typeCode = "3";
                    break;
                case R.id.tv_report_maintain:
                    tvReportType.setText(typePopup.getTextView().get(3).getText().toString().trim());
                    typeCode = "4";
                    break;
            }
        }
    };

    /**
     * Builds a fresh popup on every call and stores it in typePopup, which typeClickListener
     * dismisses. The popup is shown at the bottom centre of the window that holds the title bar
     * view.
     */
    private void showTypePopup() {
        typePopup = new SimplePop(this, typeClickListener);
        typePopup.showAtLocation(tvCenterTitlebar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
