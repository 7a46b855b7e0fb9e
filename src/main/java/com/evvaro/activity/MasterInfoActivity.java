/*
 * Supplies only a layout resource to BaseActivity. The hooks for extras, views, listeners and data
 * do nothing, so the screen shows the layout as inflated.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvaro.R;

/**
 * 师傅详细信息
 */

public class MasterInfoActivity extends BaseActivity {
    @Override
    public void initExtras(Bundle intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_info;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }
}
