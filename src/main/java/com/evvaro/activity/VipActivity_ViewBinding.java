/*
 * Assigns a VipActivity's seven view fields from views found by id in source, and unbind sets them
 * back to null. No click listeners are installed here; VipActivity registers its back-arrow
 * listener itself in initListeners.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  public VipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the stated class, so a mismatched layout fails at bind time.
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.ivVipHead = Utils.findRequiredViewAsType(source, R.id.iv_vip_head, "field 'ivVipHead'", ImageView.class);
    target.tvVipCarNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_carNum, "field 'tvVipCarNum'", TextView.class);
    target.tvVipDeadline = Utils.findRequiredViewAsType(source, R.id.tv_vip_deadline, "field 'tvVipDeadline'", TextView.class);
    target.vipDifference = Utils.findRequiredViewAsType(source, R.id.tv_difference, "field 'vipDifference'", TextView.class);
    target.vipList = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'vipList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.ivVipHead = null;
    target.tvVipCarNum = null;
    target.tvVipDeadline = null;
    target.vipDifference = null;
    target.vipList = null;

    this.target = null;
  }
}
