/*
 * Runs a registration screen with two pages in a SimpleViewPager, built from two fragments in
 * initView. Tapping either header row moves the pager to that page and swaps which of two
 * indicator views is shown. The indicators are changed only by these taps, not by the pager
 * itself.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.adapter.PageAdapter;
import com.evvaro.fragment.RegisterFrament;
import com.evvaro.fragment.RegisterMasterFrament;
import com.evvaro.view.SimpleViewPager;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_div_car)
    TextView tvDivCar;
    @BindView(R.id.rl_cloud_eye_carNum)
    RelativeLayout rlCloudEyeCarNum;
    @BindView(R.id.tv_div_repairCar)
    TextView tvDivRepairCar;
    @BindView(R.id.rl_cloud_eye_repair)
    RelativeLayout rlCloudEyeRepair;
    @BindView(R.id.vp_register)
    SimpleViewPager vpRegister;


    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("注册");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View view) {
        // List order sets the page index. RegisterFrament is page 0, which the carNum header
        // selects, and RegisterMasterFrament is page 1, which the repair header selects.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new RegisterFrament());
        mFragments.add(new RegisterMasterFrament());
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), mFragments);
        vpRegister.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }


    @OnClick({R.id.rl_cloud_eye_carNum, R.id.rl_cloud_eye_repair})
    public void onClick(View v) {
        // Each branch sets the indicator pair before the page, e.g. tapping the repair header
        // hides tvDivCar, shows tvDivRepairCar and moves to page 1.
        switch (v.getId()) {
            case R.id.rl_cloud_eye_carNum:
                switchTab(tvDivRepairCar, tvDivCar);
                vpRegister.setCurrentItem(0);
                break;
            case R.id.rl_cloud_eye_repair:
                switchTab(tvDivCar,tvDivRepairCar);
                vpRegister.setCurrentItem(1);
                break;
        }
    }

    /**
     * Hides v1 and shows v2; callers pass the indicator to turn off first.
     */
    private void switchTab(TextView v1, TextView v2) {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
    }
}
