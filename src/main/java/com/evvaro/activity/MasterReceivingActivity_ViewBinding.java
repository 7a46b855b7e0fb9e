/*
 * Butter Knife binding that looks up the three views of MasterReceivingActivity by id and assigns
 * them to its fields; findRequiredViewAsType throws if an id is missing or its view has another
 * type. unbind nulls those fields and the kept target, so a second unbind throws
 * IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterReceivingActivity_ViewBinding<T extends MasterReceivingActivity> implements Unbinder {
  protected T target;

  public MasterReceivingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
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
