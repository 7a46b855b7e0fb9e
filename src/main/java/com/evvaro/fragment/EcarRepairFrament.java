/*
 * Submits an e-car repair request made of a vehicle value and a policy number. Clicking submit
 * runs validateInput, which stores the trimmed text and returns false, with no message shown, when
 * either value is blank. Otherwise submitRepair shows a loading dialog and posts buildRepairParams
 * to REPAIR_SUBMIT. Any response shows the server's message and finishes the host activity, while
 * a failure only dismisses the dialog and logs.
 */
package com.evvaro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.evvaro.util.DialogUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.IOSLoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
* @ClassName: EcarRepairFrament
* @Description: e车险修理
*/
public class EcarRepairFrament extends Fragment {

    @BindView(R.id.et_number_carNum)
    EditText etNumberCarNum;
    @BindView(R.id.et_number_carUnit)
    EditText etNumberCarUnit;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Only the latest dialog from showLoading is kept for dismissLoading.
     */
    private IOSLoadingDialog loadingDialog;
    /**
     * Set by validateInput just before submitRepair reads it through buildRepairParams.
     */
    private String carCode;
    private String insuranceNo;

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

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ecar_repair, null, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Nothing is sent unless both fields hold non-blank text.
     */
    @OnClick(R.id.bt_submit)
    public void onClick()
    {
        if (validateInput()) {
            submitRepair();
        }

    }

    /**
     * The dialog is shown before the post, and each callback dismisses it first.
     */
    private void submitRepair() {
        showLoading();
        HttpUtil.post(ApiUrls.REPAIR_SUBMIT, buildRepairParams(), new HttpUtil.ResultCallback()
        {
            @Override
            public void onFailure(Request request, IOException e)
            {
                dismissLoading();
                LogUtils.error("fff", request.toString());
            }

            @Override
            public void onSuccess(String response)
            {
                dismissLoading();
                LogUtils.error("fff", response);
                // The success flag is not checked, so any parsed response shows its message and
                // closes the activity.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                showToast(baseBean.getMsg());
                getActivity().finish();

            }
        });

    }
    protected void showToast(String msg)
    {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Must follow validateInput; carCode is sent under "cph", and userid and yhqf are read from
     * MyApplication when this runs.
     */
    public HashMap<String, String> buildRepairParams() {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("cph", carCode);
        postParams.put("bdh", insuranceNo);
        postParams.put("userid",MyApplication.userId+"");
        postParams.put("yhqf", MyApplication.appState+"");
        return (HashMap<String, String>) postParams;
    }


    /**
     * Both values are trimmed, so input made only of spaces counts as blank.
     */
    private boolean validateInput() {
        carCode = etNumberCarNum.getText().toString().trim();
        insuranceNo = etNumberCarUnit.getText().toString().trim();

        return !CheckUtils.isBlank(carCode) && !CheckUtils.isBlank(insuranceNo);

    }

    /**
     * 显示加载对话框
     *
     * @return
     */
    public IOSLoadingDialog showLoading() {
        loadingDialog = DialogUtils.showLoadingDialog(getContext());
        return loadingDialog;
    }

    /**
     * 取消加载对话框
     */
    public void dismissLoading() {
        // The null check makes a dismiss before any showLoading a no-op.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
