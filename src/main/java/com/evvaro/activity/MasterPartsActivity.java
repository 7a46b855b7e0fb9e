/*
 * Gives BaseActivity the activity_parts layout and leaves every initialization hook empty, so the
 * screen shows that layout unchanged.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvaro.R;

public class MasterPartsActivity extends BaseActivity {
    @Override
    public void initExtras(Bundle intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parts;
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
