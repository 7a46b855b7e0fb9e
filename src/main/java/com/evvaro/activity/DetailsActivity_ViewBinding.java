/*
 * Fills DetailsActivity's back button and title fields from the given root view. The lookup throws
 * if either id is missing or has the wrong type.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
    protected T target;

    public DetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
