/*
 * Collects an insurance claim report (name, ID card number, phone, claim type, a yes/no answer,
 * date and address) and posts it to the report endpoint. Name, ID card number and phone are
 * prefilled from stored preferences in initView. The type comes from a bottom popup that also sets
 * a numeric code, the date and region come from PickerViews callbacks, and the address comes from
 * a map screen started for result. On submit, validateForm copies every field into member strings
 * and stops at the first failing check; buildParams then reads those strings, so it only gives
 * complete values after a passing validation. A reply whose success flag is set closes the screen.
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
import com.evvaro.application.MyApplication;
import com.evvaro.baiduditu.BaidudituActivity;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.KeyboardUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.SimplePop;
import com.evvaro.view.pickerview.PickerViews;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ReportActivity extends BaseActivity implements PickerViews.OnAddListener {
  @BindView(R.id.iv_left_titlebar) ImageView ivLeftTitlebar;

  @BindView(R.id.tv_center_titlebar) TextView tvCenterTitlebar;

  @BindView(R.id.iv_checkbox) ImageView cbCheckbox;

  @BindView(R.id.et_report_name) EditText etReportName;

  @BindView(R.id.et_report_nameNum) EditText etReportNameNum;

  @BindView(R.id.et_report_phone) EditText etReportPhone;

  @BindView(R.id.iv_sex) ImageView ivSex;

  @BindView(R.id.tv_sex) TextView tvSex;

  @BindView(R.id.tv_report_type) TextView tvReportType;

  @BindView(R.id.et_report_type) ImageView etReportType;

  @BindView(R.id.tv_report_date) TextView tvReportDate;

  @BindView(R.id.et_report_date) ImageView etReportDate;

  @BindView(R.id.tv_report_adds) TextView tvReportAdds;

  @BindView(R.id.tv_checkbox) TextView tvCheckBox;

  @BindView(R.id.et_report_adds) ImageView etReportAdds;

  @BindView(R.id.tv_submit) Button tvSubmit;

  @BindView(R.id.et_detailed_adds) EditText etDetailedAdds;

  /**
   * Created anew each time the type popup opens; popupListener reads whichever one is current.
   */
  private SimplePop popup;

  private PickerViews pickerViews;

  /**
   * Toggled by the checkbox image; validateForm refuses submission while it is false.
   */
  private boolean agreed;

  private String name, reportType, phone, address, date, idCardNum, hospitalized,
      detailAddress;

  /**
   * Set only by choosing an entry in the type popup, as "1" to "4", and sent as sqtype;
   * tvReportType shows only the matching label.
   */
  private String reportTypeCode;

  @Override
  public void initExtras(Bundle extras) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_report;
  }

  /**
   * Besides returning the back arrow view, this also sets the title text.
   */
  @Override public ImageView getBackView() {
    tvCenterTitlebar.setText("保险报案");
    return ivLeftTitlebar;
  }

  @Override
  public void initView(View view) {
    pickerViews = new PickerViews(this);
    pickerViews.setOnAddsListener(this);
    // The empty default leaves a field blank when nothing has been stored under that key.
    etReportName.setText(SpUtils.get(ReportActivity.this, "name", "").toString());
    etReportNameNum.setText(SpUtils.get(ReportActivity.this, "idcard", "").toString());
    etReportPhone.setText(SpUtils.get(ReportActivity.this, "phone", "").toString());
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData(Context context) {
  }

  @OnClick({ R.id.et_report_type, R.id.et_report_date, R.id.et_report_adds, R.id.iv_checkbox,
      R.id.tv_submit, R.id.iv_sex }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_sex:
        // The chosen yes/no text lands in tvSex, which buildParams later turns into the sfzy
        // parameter.
        DialogUtils.showTextSelectDialog(this, new String[] { "是", "否" }, tvSex);
        break;

      case R.id.tv_submit:
        if (validateForm()){
          submitReport();
        }
        break;

      // Each tap flips agreed and swaps the icon and label colour in the same branch, so the
      // picture always matches the flag.
      case R.id.iv_checkbox:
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

      case R.id.et_report_adds:
        Intent intentAdds = new Intent(ReportActivity.this, BaidudituActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("location", "lipeibaoan");
        intentAdds.putExtras(bundle);
        // Request code 1 is what onActivityResult matches to fill the address from the map screen.
        startActivityForResult(intentAdds, 1);
        break;

      case R.id.et_report_type:
        // The keyboard is hidden first so it does not stay open over the popup or the date picker.
        KeyboardUtils.hideKeyboard(etReportPhone, ReportActivity.this);
        showTypePopup();
        break;

      case R.id.et_report_date:
        KeyboardUtils.hideKeyboard(etReportPhone, ReportActivity.this);
        pickerViews.dateSelect();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result from request 1 marked RESULT_OK replaces the address text; a cancelled pick
    // leaves the previous one in place.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      tvReportAdds.setText(data.getStringExtra("detail_address"));
    }
  }

  /**
   * Checks run in screen order and only the first failure is toasted, so a form with an empty name
   * and a bad phone reports only the name. It also refreshes every member string that buildParams
   * reads.
   */
  private boolean validateForm(){
    boolean result = false;

    name = etReportName.getText().toString().trim();
    reportType = tvReportType.getText().toString().trim();
    phone = etReportPhone.getText().toString().trim();
    address = tvReportAdds.getText().toString().trim();
    date = tvReportDate.getText().toString().trim();
    idCardNum = etReportNameNum.getText().toString().trim();
    hospitalized = tvSex.getText().toString().trim();
    detailAddress = etDetailedAdds.getText().toString().trim();

    if (CheckUtils.isBlank(name)){
      showToast("姓名不能为空");
    } else if (!CheckUtils.isValidCode(idCardNum)){
      showToast("请输入正确的身份证号");
    } else if (!CheckUtils.isPhoneNumber(phone)){
      showToast("请输入正确的手机号码");
    } else if (CheckUtils.isBlank(reportType)) {
      showToast("申请类型不能为空");
    } else if (CheckUtils.isBlank(hospitalized)) {
      showToast("是否住院不能为空");
    } else if (CheckUtils.isBlank(date)) {
      showToast("请选择日期");
    } else if (CheckUtils.isBlank(address)) {
      showToast("请选择地址");
    } else if (!agreed) {
      showToast("请确认理赔信息");
    } else {
      result = true;
    }

    return result;
  }

  @Override public void onAddListener(String adds) {
    tvReportAdds.setText(adds);
  }

  @Override public void onTimeListener(String time) {
    tvReportDate.setText(time);
  }

  @Override public void onTimeSpecialListener(String date, String timeStamp) {

  }

  /**
   * 上拉选择类型pop
   */
  private View.OnClickListener popupListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // The popup is dismissed before the switch, so a click on any view outside the four entries
      // just closes it without changing the type.
      popup.dismiss();
      switch (view.getId()) {
        case R.id.tv_report_accident:
          // Each entry's label is read from the popup's text views by position 0 to 3, so that
          // list's order must match these ids.
          tvReportType.setText(popup.getTextView().get(0).getText().toString().trim());
          reportTypeCode = "1";
          break;

        case R.id.tv_report_Medical:
          tvReportType.setText(popup.getTextView().get(1).getText().toString().trim());
          reportTypeCode = "2";
          break;

        case R.id.tv_report_estate:
          tvReportType.setText(popup.getTextView().get(2).getText().toString().trim());
          reportTypeCode = "3";
          break;

        case R.id.tv_report_maintain:
          tvReportType.setText(popup.getTextView().get(3).getText().toString().trim());
          reportTypeCode = "4";
          break;

        default:
          break;
      }
    }
  };

  private void showTypePopup() {
    popup = new SimplePop(this, popupListener);
    popup.showAtLocation(tvCenterTitlebar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  private Map<String, String> buildParams() {
    Map<String, String> map = new HashMap<>();
    map.put("userid", String.valueOf(MyApplication.userId));
    map.put("username", name);
    map.put("sqtype", reportTypeCode);
    // Address and detail are joined with a hyphen: "A" and "Room 2" give "A-Room 2", and an empty
    // detail gives "A-".
    map.put("cxdd", address +"-"+ detailAddress);
    map.put("idcard", idCardNum);
    map.put("phone", phone);
    // "是" becomes "1" and any other text, such as "否", becomes "2"; the field itself is
    // overwritten, and validateForm reloads it from tvSex before the next submit.
    hospitalized = hospitalized.equals("是") ? "1" : "2";
    map.put("sfzy", hospitalized);
    map.put("byx5", date);
    return map;
  }

  private void submitReport() {
    showLoading();
    Map<String, String> params = buildParams();
    HttpUtil.post(ApiUrls.REPORT_URL, params, new HttpUtil.ResultCallback() {
      @Override public void onFailure(Request request, IOException e) {
        hideLoading();
        LogUtils.error("ff失败", request.toString());
      }

      @Override public void onSuccess(String response) {
        hideLoading();
        LogUtils.error("ff成功", response);
        // Only a reply whose isSuccess is true shows its message and closes the screen; otherwise
        // the loading view is hidden and the form stays open.
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        if (baseBean.isSuccess()) {
          showToast(baseBean.getMsg());
          finish();
        }
      }
    });
  }
}
