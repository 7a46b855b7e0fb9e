/*
 * Connects MasterMainFragment's annotated fields to views in its layout, looked up by id, and
 * routes clicks on the receiving, tracking and clearing rows to MasterMainFragment.onClick through
 * debouncing listeners. The constructor does all lookups, and a missing id or a wrong view type
 * makes construction throw. unbind clears the target's fields, then detaches the three listeners
 * through the saved view references, and refuses a second call.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.StarBarView;

public class MasterMainFragment_ViewBinding<T extends MasterMainFragment> implements Unbinder {
  /**
   * Set to null by unbind, which treats null as the already-cleared state.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's fields are already null.
   */
  private View viewMasterReceiving;

  private View viewMasterTracking;

  private View viewMasterClearing;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public MasterMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvMasterPhone = Utils.findRequiredViewAsType(source, R.id.tv_master_phone, "field 'tvMasterPhone'", TextView.class);
    target.tvMasterIncome = Utils.findRequiredViewAsType(source, R.id.tv_master_income, "field 'tvMasterIncome'", TextView.class);
    target.tvMasterIndent = Utils.findRequiredViewAsType(source, R.id.tv_master_indent, "field 'tvMasterIndent'", TextView.class);
    target.tvMasterOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_master_order_quantity, "field 'tvMasterOrderQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_master_receiving, "field 'llMasterReceiving' and method 'onClick'");
    target.llMasterReceiving = Utils.castView(view, R.id.ll_master_receiving, "field 'llMasterReceiving'", LinearLayout.class);
    viewMasterReceiving = view;
    // Repeated taps in quick succession are filtered by the debouncing listener before onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master_tracking, "field 'llMasterTracking' and method 'onClick'");
    target.llMasterTracking = Utils.castView(view, R.id.ll_master_tracking, "field 'llMasterTracking'", LinearLayout.class);
    viewMasterTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master_clearing, "field 'llMasterClearing' and method 'onClick'");
    target.llMasterClearing = Utils.castView(view, R.id.ll_master_clearing, "field 'llMasterClearing'", LinearLayout.class);
    viewMasterClearing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starbar, "field 'starBar'", StarBarView.class);
    // The field is a plain View, so it is looked up without a type check.
    target.top_star_view = Utils.findRequiredView(source, R.id.top_star_view, "field 'top_star_view'");
  }

  /**
   * Calling this twice throws IllegalStateException. The target's fields are nulled before the
   * listeners are removed, which is why the saved view fields are needed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMasterName = null;
    target.tvMasterPhone = null;
    target.tvMasterIncome = null;
    target.tvMasterIndent = null;
    target.tvMasterOrderQuantity = null;
    target.llMasterReceiving = null;
    target.llMasterTracking = null;
    target.llMasterClearing = null;
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.llTitle = null;
    target.starBar = null;
    target.top_star_view = null;

    viewMasterReceiving.setOnClickListener(null);
    viewMasterReceiving = null;
    viewMasterTracking.setOnClickListener(null);
    viewMasterTracking = null;
    viewMasterClearing.setOnClickListener(null);
    viewMasterClearing = null;
  }
}
