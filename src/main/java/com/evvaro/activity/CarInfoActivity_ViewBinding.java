/*
 * Connects CarInfoActivity's annotated view fields to views in the given source view, and undoes
 * that connection. The constructor resolves each id with findRequiredViewAsType, which throws if a
 * view is missing or has the wrong type. unbind nulls every field and the stored target, so the
 * activity stops holding those views.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
    protected T target;

    public CarInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        target.iv_clxx = Utils.findRequiredViewAsType(source, R.id.iv_clxx, "field 'iv_clxx'", ImageView.class);
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
        target.tvDateChange = Utils.findRequiredViewAsType(source, R.id.tv_date_change, "field 'tvDateChange'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binder can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeftTitlebar = null;
        target.iv_clxx = null;
        target.tvCenterTitlebar = null;
        target.llTitle = null;
        target.tvCarNum = null;
        target.tvCarType = null;
        target.tvCarDate = null;
        target.tvDateChange = null;

        // This is cleared last, after the fields are nulled through the local copy, and it arms
        // the guard above.
        this.target = null;
    }
}
