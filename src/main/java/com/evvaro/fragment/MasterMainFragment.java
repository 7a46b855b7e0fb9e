/*
 * Shows a dashboard for a master account: name and phone come from shared preferences, and today's
 * income, order counts and a star rating come from a server request. Each onResume posts the user
 * id to MASTER_CAST_URL, parses the JSON reply with Gson into a MasterCastBean and stores it in
 * the MasterCastManager singleton. updateStats then copies the stored values into the text views
 * and the star bar. Because the request repeats on every resume, the stats refresh after returning
 * from the three screens that the clickable rows open. A failed request only logs, so the stats
 * shown last stay on screen.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.activity.MasteTtrackingActivity;
import com.evvaro.activity.MasterManageActivity;
import com.evvaro.activity.MasterReceivingActivity;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.MasterCastBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.evvaro.util.MasterCastManager;
import com.evvaro.util.SpUtils;
import com.evvaro.view.StarBarView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MasterMainFragment extends Fragment {


    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_master_phone)
    TextView tvMasterPhone;
    @BindView(R.id.tv_master_income)
    TextView tvMasterIncome;
    @BindView(R.id.tv_master_indent)
    TextView tvMasterIndent;
    @BindView(R.id.tv_master_order_quantity)
    TextView tvMasterOrderQuantity;
    @BindView(R.id.ll_master_receiving)
    LinearLayout llMasterReceiving;
    @BindView(R.id.ll_master_tracking)
    LinearLayout llMasterTracking;
    @BindView(R.id.ll_master_clearing)
    LinearLayout llMasterClearing;
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.starbar)
    StarBarView starBar;
    @BindView(R.id.top_star_view)
    View top_star_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads from the singleton instead of a passed-in bean, so it shows whatever was stored last.
     * When no value has been stored it leaves the views unchanged. Appending "" turns each
     * getter's result into text.
     */
    private void updateStats() {
        if (MasterCastManager.getInstance().getMasterCast() != null) {
            tvMasterIncome.setText(MasterCastManager.getInstance().getMasterCast().getJrsr() + "");
            tvMasterIndent.setText(MasterCastManager.getInstance().getMasterCast().getJrdd() + "");
            tvMasterOrderQuantity.setText(MasterCastManager.getInstance().getMasterCast().getBydd() + "");
            // The plsl value from the response is used directly as the star rating.
            starBar.setStarRating(( MasterCastManager.getInstance().getMasterCast().getPlsl()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.mastermain_fragment, null, false);
        ButterKnife.bind(this, v);

        setupViews();
        return v;
    }

    private void setupViews() {
        // This screen uses a white title bar with black text and hides the left icon.
        llTitle.setBackgroundColor(Color.parseColor("#ffffff"));
        ivLeftTitlebar.setVisibility(View.GONE);
        tvCenterTitlebar.setTextColor(Color.BLACK);
        tvCenterTitlebar.setText("示例速运");

        // Uses the "name" and "user" keys; each falls back to an empty string when it was never
        // stored.
        String name = (String) SpUtils.get(getActivity(), "name", "");
        String phone = (String) SpUtils.get(getActivity(), "user", "");

        tvMasterName.setText(name);
        tvMasterPhone.setText(phone);

        // swallow touches so the rating bar cannot be changed by the user
        top_star_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @OnClick({R.id.ll_master_receiving, R.id.ll_master_tracking, R.id.ll_master_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_master_receiving:
                // The tracking and clearing cases reach the same kind of plain startActivity call,
                // one inline and one through openActivity.
                startActivity(new Intent(getActivity(), MasterReceivingActivity.class));
                break;
            case R.id.ll_master_tracking:
                startActivity(new Intent(getActivity(), MasteTtrackingActivity.class));
                break;
            case R.id.ll_master_clearing:
                openActivity(MasterManageActivity.class);
                break;
        }
    }

    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this.getActivity(), activityClass);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made on every resume, not only on the first creation, so the numbers are
        // fetched again each time this fragment comes back into view.
        HttpUtil.post(ApiUrls.MASTER_CAST_URL, buildParams(), new HttpUtil.ResultCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // Failure is only logged; the views and the stored bean keep their previous
                // values.
                LogUtils.error("ff",request.toString());
            }

            @Override
            public void onSuccess(String result) {

                LogUtils.error("ff+++++++++++++++", result);

                // Gson throws JsonSyntaxException when the reply is not valid JSON for
                // MasterCastBean.
                MasterCastBean bean=new Gson().fromJson(result, MasterCastBean.class);
                // The bean is stored before the views are updated, because updateStats reads it
                // back from the manager.
                MasterCastManager.getInstance().setMasterCast(bean);
                updateStats();

            }
        });
    }

    /**
     * The only parameter is "userid", taken from MyApplication.userId. The cast holds because the
     * map built here is a HashMap.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The id is turned into a string by concatenation; for example, userId 42 gives the single
        // entry "userid" to "42".
        params.put("userid", MyApplication.userId+"");
        return (HashMap<String, String>) params;
    }

}
