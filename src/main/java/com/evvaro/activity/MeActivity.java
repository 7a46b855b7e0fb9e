/*
 * Shows a screen with one name field that initView makes non-focusable, so it cannot be typed
 * into; onCreate also binds views with ButterKnife.bind.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvaro.R;

public class MeActivity extends BaseActivity {
    @BindView(R.id.iv_info_name)
    EditText ivInfoName;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me2;
    }

    @Override
    public void initView(View view) {
        ivInfoName.setFocusable(false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views only after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
