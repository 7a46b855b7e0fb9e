/*
 * Shows the activity details screen. It sets the title and, in initView, copies the car and date
 * string extras of the launching intent into fields.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;

    private String car;
    private String date;

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("活动详情");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * getStringExtra returns null for an extra the starting intent did not include, so car and
     * date can be null.
     */
    @Override
    public void initView(View view) {
        Intent intent = getIntent();
        car = intent.getStringExtra("car");
        date = intent.getStringExtra("date");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }
}
