/*
 * Shows a screen with a fixed title whose one action is closing itself from the title-bar back
 * image.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;

public class ShareBatteryActivity extends BaseActivity implements View.OnClickListener {


  @BindView(R.id.iv_left_titlebar)
  ImageView ivLeftTitlebar;
  @BindView(R.id.tv_center_titlebar)
  TextView tvCenterTitlebar;


  @Override
  public ImageView getBackView() {
    // Sets the title as a side effect of returning the back view, so the label appears only when
    // the base class calls this getter.
    tvCenterTitlebar.setText("共享电池");
    return ivLeftTitlebar;
  }

  @Override
  public void initExtras(Bundle savedInstanceState) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_express_serve;
  }

  @Override
  public void initView(View view) {

  }

  @Override
  public void initListeners() {
    // The binding also attaches a debounced listener to this view for @OnClick. Whichever
    // setOnClickListener call runs last is kept, and both lead to onClick, so a tap finishes the
    // activity either way.
    ivLeftTitlebar.setOnClickListener(this);
  }

  @Override
  public void initData(Context context) {

  }

  @OnClick({R.id.iv_left_titlebar})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_left_titlebar:
        finish();
        break;
    }
  }


}
