/*
 * Binds MasteTtrackingActivity's title-bar image, its title text and its ListView by id. With no
 * click handlers here, unbind only nulls those three fields and throws if called twice.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasteTtrackingActivity_ViewBinding<T extends MasteTtrackingActivity> implements Unbinder {
  protected T target;

  public MasteTtrackingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    // Throws if the id is missing or the view is not a ListView.
    target.listManage = Utils.findRequiredViewAsType(source, R.id.list_manage, "field 'listManage'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.listManage = null;

    this.target = null;
  }
}
