/*
 * Hosts two pager pages, an apply page and a repair page, switched by two tab containers that also
 * toggle which divider is visible. initView builds the fragment list and initData wraps it in an
 * adapter, so initView must have run before initData or the adapter receives null.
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
import com.evvaro.fragment.EcarApplyforFrament;
import com.evvaro.fragment.EcarRepairFrament;
import com.evvaro.view.SimpleViewPager;

import java.util.ArrayList;
import java.util.List;

public class ECarTabActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_div_car)
    TextView tvDivCar;
    @BindView(R.id.rl_cloud_eye_repair)
    RelativeLayout rlCloudEyeRepair;
    @BindView(R.id.tv_div_repair_car)
    TextView tvDivRepairCar;
    @BindView(R.id.rl_cloud_eye_carNum)
    RelativeLayout rlCloudEyeCarNum;
    @BindView(R.id.vp_ecar)
    SimpleViewPager vpEcar;

    /**
     * Pages in pager order: index 0 is the apply page and index 1 the repair page, matching the
     * setCurrentItem calls in onClick.
     */
    private List<Fragment> fragments;

    @Override
    public void initExtras(Bundle bundle) {

    }

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("E车");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecar_tab;
    }

    @Override
    public void initView(View view) {
        fragments = new ArrayList<Fragment>();
        fragments.add(new EcarApplyforFrament());
        fragments.add(new EcarRepairFrament());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        vpEcar.setAdapter(adapter);
    }

    /**
     * Hides the first divider and shows the second, so callers pass the selected tab's divider
     * last.
     */
    private void showTab(TextView div1, TextView div2) {
        div1.setVisibility(View.GONE);
        div2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_cloud_eye_carNum, R.id.rl_cloud_eye_repair})
    public void onClick(View view) {
        switch (view.getId()) {
            // The car number tab shows tvDivCar and opens page 0. The repair tab shows
            // tvDivRepairCar and opens page 1.
            case R.id.rl_cloud_eye_carNum:
                showTab(tvDivRepairCar, tvDivCar);
                vpEcar.setCurrentItem(0);
                break;
            case R.id.rl_cloud_eye_repair:
                showTab(tvDivCar, tvDivRepairCar);
                vpEcar.setCurrentItem(1);
                break;
        }
    }
}
