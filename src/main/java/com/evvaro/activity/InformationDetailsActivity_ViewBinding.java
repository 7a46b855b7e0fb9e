/*
 * Assigns InformationDetailsActivity's seven view fields from the source hierarchy by id, each
 * required to exist with the expected type, and nulls them on unbind. No click listener is set
 * here: btn_pay gets its listener from the activity's initView, which therefore must run after
 * binding. A second unbind throws because target is cleared at the end of the first.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
  protected T target;

  public InformationDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view type stops binding with an exception naming the field.
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.vipListIcon = Utils.findRequiredViewAsType(source, R.id.vip_list_icon, "field 'vipListIcon'", ImageView.class);
    target.vipListBuyCar = Utils.findRequiredViewAsType(source, R.id.vip_list_buyCar, "field 'vipListBuyCar'", TextView.class);
    target.vipListDate = Utils.findRequiredViewAsType(source, R.id.vip_list_date, "field 'vipListDate'", TextView.class);
    target.vipListText = Utils.findRequiredViewAsType(source, R.id.vip_list_text, "field 'vipListText'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.vipListIcon = null;
    target.vipListBuyCar = null;
    target.vipListDate = null;
    target.vipListText = null;
    target.btn_pay = null;

    this.target = null;
  }
}
