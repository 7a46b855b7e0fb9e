/*
 * Shows the lease menu and opens TricycleActivity for each of three options, passing a
 * one-character type code. The base class drives the hooks: initView sets the centre title, and
 * the bound onClick maps the tapped view to the code sent in the "carTepy" extra.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;

public class LeaseActivity extends BaseActivity {


    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;

    @BindView(R.id.tv_lease_tricycle)
    TextView tvLeaseTricycle;
    @BindView(R.id.tv_lease_2car)
    TextView tvLease2car;
    @BindView(R.id.tv_lease_coldStorage)
    TextView tvLeaseColdStorage;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public ImageView getBackView() {
        // Only returns the icon; unlike the other screens, the title is set in initView instead.
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lease;
    }

    @Override
    public void initView(View view) {
        tvCenterTitlebar.setText("租赁");

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }

    @OnClick({R.id.tv_lease_tricycle, R.id.tv_lease_2car, R.id.tv_lease_coldStorage})
    public void onClick(View view) {
        // The codes do not follow the order of the annotation list: tv_lease_2car sends "1",
        // tv_lease_tricycle sends "2" and tv_lease_coldStorage sends "3".
        switch (view.getId()) {
            case R.id.tv_lease_2car:
                openTricycle("1");
                break;
            case R.id.tv_lease_tricycle:
                openTricycle("2");
                break;
            case R.id.tv_lease_coldStorage:
                openTricycle("3");
                break;
        }
    }

    /**
     * Wraps the code in a Bundle under the key "carTepy" and starts TricycleActivity, so the
     * receiving screen must read that same key.
     */
    private void openTricycle(String carTepy) {
        Intent intent = new Intent(this,TricycleActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("carTepy",carTepy);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
