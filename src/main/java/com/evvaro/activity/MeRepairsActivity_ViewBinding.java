/*
 * Looks up the title bar's back icon, the title text and the repair list in the inflated layout
 * and stores them on a MeRepairsActivity; unbind nulls them. Any missing or mistyped id makes the
 * constructor throw, and a second unbind throws because target is already null.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MeRepairsActivity_ViewBinding<T extends MeRepairsActivity> implements Unbinder {
  protected T target;

  public MeRepairsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.listRepairs = Utils.findRequiredViewAsType(source, R.id.list_repairs, "field 'listRepairs'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.listRepairs = null;

    this.target = null;
  }
}
