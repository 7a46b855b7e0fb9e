package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.evvaro.R;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
    protected T target;

    public CarInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLeftTitlebar = b.a(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        target.iv_clxx = b.a(source, R.id.iv_clxx, "field 'iv_clxx'", ImageView.class);
        target.tvCenterTitlebar = b.a(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        target.llTitle = b.a(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvCarNum = b.a(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvCarType = b.a(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarDate = b.a(source, R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
        target.tvDateChange = b.a(source, R.id.tv_date_change, "field 'tvDateChange'", TextView.class);
    }

}
