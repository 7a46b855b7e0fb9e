/*
 * Shows a list fetched for the current user and, once that list loads, fetches a second per-user
 * record into a shared singleton. initData starts loadReceivingList, which posts buildParams to
 * MASTER_RECEIVING. When the parsed response has its success flag set, the rows go to
 * RepairsAdapter and only then is MASTER_CAST posted with buildUserParams; the parsed
 * MasterCastBean is stored in MasterCastManager. A response whose flag is false is shown as a
 * toast, and both the back arrow and the system back button open MasterActivity.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.adapter.RepairsAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.MasterCastBean;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.evvaro.util.MasterCastManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MasterReceivingActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.list_manage)
    ListView listManage;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_receiving;
    }

    @Override
    public void initView(View view) {
        tvCenterTitlebar.setText("维修接单");
    }

    @Override
    public void initListeners() {
        ivLeftTitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow starts MasterActivity without finishing this screen or setting a
                // result, unlike onBackPressed.
                Intent intent=new Intent(MasterReceivingActivity.this,MasterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Context context) {
        loadReceivingList();
    }

    /**
     * The list request carries one entry, "wxr", holding MyApplication.userId as a string. For
     * example, userId 42 is sent as "42".
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("wxr", "" + MyApplication.userId);
        return (HashMap<String, String>) stringMap;
    }

    private void loadReceivingList() {
        showLoading();
        // The loading indicator is hidden only inside the two callbacks, so one of them must run
        // for it to go away.
        HttpUtil.post(ApiUrls.MASTER_RECEIVING,buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                LogUtils.error("-----------aa", response);
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the null check below catches; in that
                // case nothing after hideLoading happens and no message is shown.
                XFJDBean xFJDBean = gson.fromJson(response, XFJDBean.class);
                if (xFJDBean!=null){
                    if (xFJDBean.isSuccess()){
                         List<XFJDBean.LiBean> li = xFJDBean.getLi();
                        listManage.setAdapter(new RepairsAdapter(MasterReceivingActivity.this, li));

    // This second request is issued only from inside a successful list response, so
    // MasterCastManager is not filled if the list call fails or reports failure; no loading
    // indicator is shown for it.
    HttpUtil.post(ApiUrls.MASTER_CAST,buildUserParams(), new HttpUtil.ResultCallback() {
        @Override
        public void onFailure(Request request, IOException e) {

            LogUtils.error("-----------dd",request.toString());
        }
        @Override
        public void onSuccess(String response) {
            LogUtils.error("-----------cc",response);
            // The parsed bean, which can be null for an empty body, replaces whatever
            // MasterCastManager held.
            MasterCastBean masterCastBean=new Gson().fromJson(response,MasterCastBean.class);
            MasterCastManager masterCastManager = MasterCastManager.getInstance();
            masterCastManager.setMasterCast(masterCastBean);
        }
    });
                    }else{
                        showToast(xFJDBean.getMsg());
                    }
                }


            }

            @Override
            public void onFailure(Request request, IOException e) {
                // On a transport failure the list stays empty and the user sees no message, only
                // the log line.
                LogUtils.error(tag,request.toString());
                hideLoading();
            }
        });
    }
    /**
     * Same value as buildParams, but sent under the key "userid".
     */
    public HashMap<String, String> buildUserParams() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userid", "" + MyApplication.userId);
        return (HashMap<String, String>) stringMap;
    }
    @Override
    public void onBackPressed(){
        // Sets result code 1 with no data and starts MasterActivity before the default back
        // handling finishes this activity.
        setResult(1,null);
        Intent intent = new Intent(this, MasterActivity.class);
        startActivity(intent);      super.onBackPressed();
    }
}
