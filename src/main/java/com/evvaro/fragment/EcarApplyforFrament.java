/*
 * Collects an e-car insurance application (vehicle code, policy number, start and end dates,
 * pictures) and uploads it as a multipart request. onCreateView binds the views, creates a
 * PickerViews date picker that reports back to this fragment and asks the server to prefill the
 * vehicle code. Picking a date fills the start date and an end date one year later, and picture
 * selection is started through ImagePickerUtils, with its result returning to onActivityResult. On
 * submit, validateInput copies the field text into carCode, insuranceNo, startTime and endTime.
 * submitApply then sends those values with the chosen image files and finishes the host activity
 * on success.
 */
package com.evvaro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.KeyboardUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.pickerview.PickerViews;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: EcarApplyforFrament
 * @Description: e车险申请
 */
public class EcarApplyforFrament extends Fragment implements PickerViews.OnAddListener {

  @BindView(R.id.et_number_carNum) EditText etNumberCarNum;
  @BindView(R.id.et_number_carUnit) EditText etNumberCarUnit;
  @BindView(R.id.iv_car_applyfor) ImageView ivCarApplyfor;
  @BindView(R.id.bt_submit) Button btSubmit;
  @BindView(R.id.tv_startTime) TextView tvStartTime;
  @BindView(R.id.tv_endTime) TextView tvEndTime;
  @BindView(R.id.iv_adds) ImageView ivAdds;
  @BindView(R.id.iv_date) ImageView ivDate;
  private PickerViews pickerViews;
  @BindView(R.id.llContainer) LinearLayout llContainer;

  /**
   * Rebuilt from imagePaths on every submit.
   */
  private ArrayList<File> imageFiles;
  /**
   * Passed to ImagePickerUtils together with llContainer; submitApply turns each entry into a
   * File.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();//保存选中的图片
  /**
   * Stays null until onActivityResult receives a result, and validateInput refuses to submit while
   * it is null.
   */
  private List<String> selectResult;

  /**
   * Filled only by validateInput, and read by buildApplyParams afterwards.
   */
  private String carCode, insuranceNo, startTime, endTime;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View  rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ecar_applyfor, null, false);
    ButterKnife.bind(this, rootView);
    pickerViews = new PickerViews(getActivity());
    pickerViews.setOnAddsListener(this);
    /**
     * 自动填充车辆编码
     */
    fillCarNumber();

    return rootView;
  }

  /**
   * Expects a JSON object with an "hxcp" object: a missing "hxcp" makes getJSONObject throw
   * JSONException, which onSuccess declares, while a missing "clbm" yields an empty string that
   * clears the field.
   */
  private void fillCarNumber() {
    HttpUtil.post(ApiUrls.CAR_CODE, buildUserParams(), new HttpUtil.ResultCallback() {
      @Override public void onFailure(Request request, IOException e) {
        LogUtils.debug("--------------------fail", request.toString());
      }

      @Override public void onSuccess(String response) throws JSONException {
        LogUtils.debug("----------------true", response);
        JSONObject json = new JSONObject(response);
        JSONObject hxcp = json.getJSONObject("hxcp");

        String  tmpClbm = hxcp.optString("clbm");

        etNumberCarNum.setText(tmpClbm);
      }
    });
  }
  /**
   * Used only for the vehicle-code lookup in fillCarNumber.
   */
  private Map<String, String> buildUserParams() {
    Map<String, String> postParams = new HashMap<>();
    // The user id here comes from SpUtils, with -1 passed as the default. buildApplyParams sends
    // MyApplication.userId instead.
    postParams.put("userid", SpUtils.get(getActivity(), "userid", -1) + "");

    return postParams;
  }

  @OnClick({ R.id.bt_submit, R.id.iv_date, R.id.iv_car_applyfor, R.id.iv_adds })
  public void onClick(View view) {
    // Clicks from all four bound views arrive here.
    switch (view.getId()) {
      case R.id.bt_submit:
        if (validateInput()) {
          submitApply();
        }
        break;
      case R.id.iv_date:
        // The keyboard is hidden first so the date picker opens over a closed keyboard.
        KeyboardUtils.hideKeyboard(etNumberCarNum, getActivity());
        pickerViews.dateSelect();
        break;
      case R.id.iv_car_applyfor:
        ImagePickerUtils.set3ConfigF(this, imagePaths, llContainer);
        break;
    }
  }

  /**
   * Each stored path is wrapped as a File in list order, and all files go under the single form
   * field name "file".
   */
  private void submitApply() {
    imageFiles = new ArrayList<>();
    for (String imgPath : imagePaths) {
      imageFiles.add(new File(imgPath));
    }
    HttpUtil.postFiles(ApiUrls.APPLY_SUBMIT, "file", buildApplyParams(), imageFiles, new HttpUtil.ResultCallback() {
      @Override public void onFailure(Request request, IOException e) {
        LogUtils.error("fff", request.toString());
      }

      @Override public void onSuccess(String response) {
        LogUtils.error("fff", "成功" + response);
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        // A null result, a failure flag, or a failure with a server message each show a failure
        // toast and keep the form open; only success closes the activity.
        if (baseBean != null) {
          if (baseBean.isSuccess()) {
            showToast(baseBean.getMsg());
            getActivity().finish();
          } else {
            showToast("上牌失败" + baseBean.getMsg());
          }
        } else {
          showToast("上牌失败");
        }
      }
    });
  }

  protected void showToast(String content) {
    Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
  }

  /**
   * The checks run in a fixed order and only the first failing one shows its toast. For example,
   * with a vehicle code filled but a blank policy number, only the policy-number message appears,
   * even if the dates are also empty.
   */
  private boolean validateInput() {
    carCode = etNumberCarNum.getText().toString().trim();
    insuranceNo = etNumberCarUnit.getText().toString().trim();
    startTime = tvStartTime.getText().toString().trim();
    endTime = tvEndTime.getText().toString().trim();
    if (CheckUtils.isBlank(carCode)) {
      Toast.makeText(getActivity(), "车辆编码不能为空", Toast.LENGTH_SHORT).show();
    } else if (CheckUtils.isBlank(insuranceNo)) {
      Toast.makeText(getActivity(), "保单号不能为空", Toast.LENGTH_SHORT).show();
    } else if (CheckUtils.isBlank(startTime)) {
      Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();

    } else if (CheckUtils.isBlank(endTime)) {
      Toast.makeText(getActivity(), "请选择结束时间", Toast.LENGTH_SHORT).show();
    } else if (imagePaths.size() == 0 || selectResult == null) {
      LogUtils.error("ffdd", imagePaths.size() + "");
      Toast.makeText(getActivity(), "请选择图片", Toast.LENGTH_SHORT).show();
    } else {
      return true;
    }
    return false;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1002 with RESULT_OK and a non-null Intent stores the selection; any other
    // result leaves selectResult unchanged.
    if (requestCode == 1002 && resultCode == Activity.RESULT_OK
        && data != null) {
      selectResult = data.getStringArrayListExtra("select_result");
      // The loop logs the entries in imagePaths, not the returned selection.
      for (String img : imagePaths) {
          LogUtils.error("ImagePath", img);
      }

    }
  }

  /**
   * Must run after validateInput, because it reads the fields that validateInput sets; the start
   * date is sent as "createtime".
   */
  public HashMap<String, String> buildApplyParams() {
    Map<String, String> postParams = new HashMap<>();
    postParams.put("clbm", carCode);
    postParams.put("bdh", insuranceNo);
    postParams.put("createtime", startTime);
    postParams.put("endtime", endTime);
    postParams.put("userid",String.valueOf(MyApplication.userId));
    postParams.put("yhqf", String.valueOf(MyApplication.appState));
    return (HashMap<String, String>) postParams;
  }

  /**
   * Required by PickerViews.OnAddListener; this form uses no address.
   */
  @Override public void onAddListener(String address) {}

  /**
   * The start field shows the text before the first space. The end date is built as text: the
   * first four characters are parsed as the year, incremented by one and joined to the rest
   * unchanged, so month, day and time carry over. Input shorter than four characters, or with a
   * non-numeric start, throws.
   */
  @Override public void onTimeListener(String date) {
    tvStartTime.setText(date.split(" ")[0]);
    LogUtils.debug("-------------------time-->", date.toString());
    LogUtils.debug("-------------------tvStartTime-->", tvStartTime.getText().toString());
    // end time is one year after the start time
    String  year=date.substring(0,4);
    int   nextYear=Integer.parseInt(year)+1;
    String  endDate=nextYear+date.substring(4);
    LogUtils.debug("-------------------replace-->", endDate.toString());


    tvEndTime.setText(endDate.split(" ")[0]);
    LogUtils.debug("-------------------tvEndTime-->", tvEndTime.getText().toString());

  }

  /**
   * Required by the listener interface and has no effect here.
   */
  @Override public void onTimeSpecialListener(String time, String timeStamp) {}
}
