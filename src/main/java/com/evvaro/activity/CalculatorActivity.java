/*
 * Calculator screen that gives BaseActivity only its layout. The setup hooks and onDestroy add no
 * behaviour of their own.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvaro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculatorActivity extends BaseActivity {

    /**
     * Wrapping the list in an ArrayList makes it resizable. The fixed-size view returned by
     * Arrays.asList would reject add and remove.
     */
    final List<String> periodOptions = new ArrayList<>(Arrays.asList("2年","4个月"));
    @Override
    public void initExtras(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
