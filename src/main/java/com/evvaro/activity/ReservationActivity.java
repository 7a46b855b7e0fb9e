/*
 * Books a service appointment. The user enters a phone number and a fault description, picks a
 * time and region through PickerViews, a detailed address from a map screen, and pictures;
 * everything is then posted as a multipart request. checkInput copies the fields into member
 * strings that buildParams and the success message read, so it must pass before uploadReservation
 * runs. The picked time's timestamp arrives through onTimeSpecialListener into bookingDate. The
 * files uploaded are built from imagePaths, the list handed to ImagePickerUtils. On a successful
 * reply the screen opens YYSucceedActivity with a message holding the returned repair-order
 * number, then closes.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.evvaro.bean.YYBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.imagespicker.ImageSelector;
import com.evvaro.view.pickerview.PickerViews;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ReservationActivity extends BaseActivity implements PickerViews.OnAddListener {
  @BindView(R.id.iv_left_titlebar) ImageView ivLeftTitlebar;
  @BindView(R.id.tv_center_titlebar) TextView tvCenterTitlebar;
  @BindView(R.id.iv_registerM_address) ImageView etRegisterMAddress;
  @BindView(R.id.et_registerM_newadds) TextView etRegisterMNewadds;
  @BindView(R.id.iv_date) ImageView ivDate;
  @BindView(R.id.tv_StartTime) TextView tvStartTime;
  @BindView(R.id.tv_report_adds) TextView tvReportAdds;
  @BindView(R.id.et_number_carUnit) EditText etNumberCarUnit;
  @BindView(R.id.et_number_phone) EditText etNumberPhone;
  @BindView(R.id.iv_address) ImageView iv_address;
  @BindView(R.id.iv_car_applyfor) ImageView ivCarApplyfor;
  @BindView(R.id.ll_container) LinearLayout llContainer;
  @BindView(R.id.bt_submit) Button btSubmit;

  private String phone, faultDesc, startTime, newAddress, detailAddress;
  private PickerViews pickerViews;
  /**
   * The uploaded files are built from this list; selectedImages only gates checkInput and is
   * logged.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  private ArrayList<File> selectedFiles;
  private List<String> selectedImages;
  /**
   * Holds the timestamp from the latest time pick and is sent as both bxrq and createtime; it
   * starts empty.
   */
  private String bookingDate = "";

  @Override public void initExtras(Bundle extras) { }

  @Override public ImageView getBackView() {
    tvCenterTitlebar.setText("预约服务");
    return ivLeftTitlebar;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_reservation;
  }

  @Override public void onAddListener(String adds) {
    tvReportAdds.setText(adds);
  }

  @Override public void onTimeListener(String time) {

  }

  /**
   * The shown time and the stored timestamp are set together, so the text checkInput tests and the
   * value sent to the server come from the same pick.
   */
  @Override public void onTimeSpecialListener(String time, String timeStamp) {
    tvStartTime.setText(time);
    bookingDate = timeStamp;
    logLifecycle("---------------->" + timeStamp);
  }

  @Override
  public void initView(View view) {
    pickerViews = new PickerViews(this);
    pickerViews.setOnAddsListener(this);
    etNumberPhone.setText(SpUtils.get(ReservationActivity.this, "phone", "").toString());
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData(Context context) {

  }

  private void uploadReservation() {
    // A fresh list is built on each upload, so files from an earlier attempt are not sent twice.
    selectedFiles = new ArrayList<>();
    for (String path : imagePaths) {
      selectedFiles.add(new File(path));
    }
    // Each path becomes a file part under the form name "file", sent along with the text
    // parameters from buildParams.
    HttpUtil.postFiles(ApiUrls.RESERVATION_URL, "file", buildParams(), selectedFiles, new HttpUtil.ResultCallback() {
      @Override public void onSuccess(String response) {
        LogUtils.error("fff", "成功" + response);
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        // The reply is parsed twice: first as BaseBean for the success flag and message, then as
        // YYBean for the order number placed in the message passed to YYSucceedActivity.
        if (null != baseBean && baseBean.isSuccess()) {
          showToast(baseBean.getMsg());
          YYBean yyBean = new Gson().fromJson(response, YYBean.class);
          Intent intent = new Intent(ReservationActivity.this, YYSucceedActivity.class);
          intent.putExtra("info", "您好！您预约的" + startTime + "到" + newAddress + "维修故障问题的报修单已生成，报修单号为" + yyBean.getBxdh() + ",请关注");
          startActivity(intent);
          finish();
        } else if (null != baseBean) {
          showToast(baseBean.getMsg());
        }
      }

      @Override public void onFailure(Request request, IOException e) {
        LogUtils.error("fff", request.toString());
        showToast("网络连接失败");
      }
    });
  }

  /**
   * Stops at the first failing check, so only one toast shows. Pictures need both a path in
   * imagePaths and a result from the image selector; the detailed address from the map is
   * required, but the region text is not checked here.
   */
  private boolean checkInput() {
    boolean result = false;
    phone = etNumberPhone.getText().toString().trim();
    faultDesc = etNumberCarUnit.getText().toString().trim();
    startTime = tvStartTime.getText().toString().trim();
    newAddress = tvReportAdds.getText().toString().trim();
    detailAddress = etRegisterMNewadds.getText().toString().trim();

    if (CheckUtils.isBlank(phone)) {
      Toast.makeText(ReservationActivity.this, "请输入电话", Toast.LENGTH_SHORT).show();
    } else if (CheckUtils.isBlank(faultDesc)) {
      Toast.makeText(ReservationActivity.this, "故障描述不能为空", Toast.LENGTH_SHORT).show();
    } else if (CheckUtils.isBlank(startTime)) {
      Toast.makeText(ReservationActivity.this, "请选择预约时间", Toast.LENGTH_SHORT).show();
    } else if (imagePaths.size() == 0 || selectedImages == null) {
      Toast.makeText(ReservationActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
    } else if (CheckUtils.isBlank(detailAddress)) {
      Toast.makeText(ReservationActivity.this, "请选择详细地址", Toast.LENGTH_SHORT).show();
    } else {
      result = true;
    }

    return result;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the image selector's request code with RESULT_OK and non-null data replaces
    // selectedImages.
    if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
      if (data != null) {
        selectedImages = data.getStringArrayListExtra("select_result");
        for (String selectedImage : selectedImages) {
          LogUtils.error("ImagePath", selectedImage);
        }
      }
    }
    // A separate if rather than else: request 3 is the map screen started from iv_address, and its
    // address fills etRegisterMNewadds.
    if (requestCode == 3 && resultCode == RESULT_OK) {
      etRegisterMNewadds.setText(data.getStringExtra("detail_address"));
    }
  }

  public HashMap<String, String> buildParams() {
    Map<String, String> map = new HashMap<>();

    map.put("phone", phone);
    map.put("bxgz", faultDesc);
    map.put("bxrq", bookingDate);
    map.put("byx2", "");
    map.put("bxdz", newAddress + "-" + detailAddress);
    map.put("createtime", bookingDate);
    // bxr is MyApplication.userId turned into a string.
    map.put("bxr", "" + MyApplication.userId);
    // The cast succeeds because the map was created as a HashMap.
    return (HashMap<String, String>) map;
  }

  @OnClick({ R.id.et_registerM_address, R.id.iv_date, R.id.iv_car_applyfor, R.id.bt_submit, R.id.iv_address })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_registerM_address:
        // If pickerViews is null, a new one is created before the picker opens.
        if (null == pickerViews) {
          pickerViews = new PickerViews(ReservationActivity.this);
        }
        pickerViews.addsSelect();
        break;
      case R.id.iv_date:
        if (null == pickerViews) {
          pickerViews = new PickerViews(ReservationActivity.this);
        }
        pickerViews.timeSelect();
        break;
      case R.id.iv_car_applyfor:
        // imagePaths and llContainer are passed together, and the files later uploaded come from
        // that same imagePaths list.
        ImagePickerUtils.set3Config(this, imagePaths, llContainer);
        break;
      case R.id.bt_submit:
        if (checkInput()) {
          uploadReservation();
        }
        break;
      case R.id.iv_address:
        Intent intentAdds = new Intent(ReservationActivity.this, BaidudituActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("location", "yuyueService");
        intentAdds.putExtras(bundle);
        startActivityForResult(intentAdds, 3);
        break;
    }
  }
}
