/*
 * Shows the current user's insurance policy and its claim list. initData posts the user id once;
 * on a successful response the bean fills the policy number, person and status labels. The list
 * area is shown or hidden by whether the claim list is empty, and a WdbdAdapter is built from the
 * whole bean. A failed or unsuccessful response leaves every label as it was.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.WdbdAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.WdbdBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MeWarrantyActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_bdnum)
    TextView tvBdnum;
    @BindView(R.id.tv_bd_person)
    TextView tvBdPerson;
    @BindView(R.id.tv_bd_contextphone)
    TextView tvBdContextphone;
    @BindView(R.id.tv_bd_state)
    TextView tvBdState;
    @BindView(R.id.list_bd)
    ListView listBd;
    @BindView(R.id.rl_list_view)
    RelativeLayout rl_list_view;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("我的保单");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_warranty;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Expects baodan.getBd() to be present; the status comes from comparing the policy end time
     * with the current clock.
     */
    private void fillWarrantyInfo(WdbdBean baodan) {
        tvBdnum.setText(baodan.getBd().getBdh());
        tvBdPerson.setText(baodan.getBd().getByx1());
        // The contact phone comes from MyApplication.phone, not from the response.
        tvBdContextphone.setText(MyApplication.phone);
        // 根据保单结束时间显示保单状态
        String endtime = baodan.getBd().getEndtime();
        // Parsing uses the device's default time zone, so the same end time changes status at a
        // different moment on devices set to other zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date d = sdf.parse(endtime);
            // 转换成时间戳
            long endtime_long = d.getTime();
            Log.e("TAG","转换成的时间为："+endtime_long);
            // Worked case: an end time one hour after now gives a difference of 3600000 ms, which
            // is positive, so 有效; an end time equal to now gives 0 and falls to 过保.
            if (endtime_long-System.currentTimeMillis()>0){//没过保
                tvBdState.setText("有效");
            }else { //过保
                tvBdState.setText("过保");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context owner) {
        // Loaded once here, unlike the repairs screen, which reloads on each resume.
        loadWarranty();
    }

    /**
     * Only the user id is sent.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MyApplication.userId + "");
        return (HashMap<String, String>) params;
    }

    private void loadWarranty() {
        showLoading();
        HttpUtil.post(ApiUrls.WARRANTY_INFO_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ff",request.toString());
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.error("ff", result);
                Gson gson = new Gson();
                WdbdBean baodan = gson.fromJson(result, WdbdBean.class);
                // A null bean shows nothing; a bean with success false shows its message and
                // leaves the views unchanged.
                if (null == baodan || !baodan.isSuccess()) {
                    if (null != baodan) {
                        showToast(baodan.getMsg());
                    }
                } else {
                    // The server message is shown on success as well.
                    showToast(baodan.getMsg());
                    fillWarrantyInfo(baodan);
                    // getLpsq() must be non-null here; an empty claim list hides both the list and
                    // its container, and any other size shows both.
                    if(baodan.getLpsq().size()==0){
                        rl_list_view.setVisibility(View.GONE);
                        listBd.setVisibility(View.GONE);
                    }else{
                        rl_list_view.setVisibility(View.VISIBLE);
                        listBd.setVisibility(View.VISIBLE);
                    }
                    // The adapter receives the whole bean, not only the claim list, and is set
                    // even when the list is hidden.
                    listBd.setAdapter(new WdbdAdapter(MeWarrantyActivity.this, baodan));
                }
            }
        });
    }
}
