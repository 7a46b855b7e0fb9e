/*
 * Supplies the activity_forget layout through getLayoutId and adds no extras handling, views,
 * listeners or data loading of its own.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvaro.R;

public class ForgetActivity extends BaseActivity {

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

}
