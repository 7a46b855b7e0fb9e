/*
 * Connects GuaranteeActivity's annotated fields to views in the given source hierarchy and
 * forwards clicks on four of them to the activity's onClick. The constructor looks up every view
 * by id, requires it to exist and have the expected type, and stores the clickable ones so unbind
 * can later detach their listeners. unbind reverses all of this once: it nulls the activity's view
 * fields, removes the four listeners and drops the target, so a second call fails.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class GuaranteeActivity_ViewBinding<T extends GuaranteeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Own references to the clickable views, kept because unbind nulls the activity's fields first
   * and still needs these views to remove their listeners.
   */
  private View viewRightTitlebar;

  private View viewGuaranteeAddMoney;

  private View viewGuaranteeReport;

  private View viewGuaranteeApplyfor;

  public GuaranteeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field and given the
    // listener, so the same object is both bound and clicked.
    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type, so the layout must contain all of these ids.
    target.llGraranteeKnow = Utils.findRequiredViewAsType(source, R.id.ll_grarantee_know, "field 'llGraranteeKnow'", LinearLayout.class);
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_titlebar, "field 'tvRightTitlebar' and method 'onClick'");
    target.tvRightTitlebar = Utils.castView(view, R.id.tv_right_titlebar, "field 'tvRightTitlebar'", TextView.class);
    viewRightTitlebar = view;
    // DebouncingOnClickListener passes the click to doClick while filtering rapid repeated clicks;
    // target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGuaranteeMsg = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_msg, "field 'tvGuaranteeMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guarantee_report, "field 'llGuaranteeReport' and method 'onClick'");
    target.llGuaranteeReport = Utils.castView(view, R.id.ll_guarantee_report, "field 'llGuaranteeReport'", LinearLayout.class);
    viewGuaranteeReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guarantee_applyfor, "field 'llGuaranteeApplyfor' and method 'onClick'");
    target.llGuaranteeApplyfor = Utils.castView(view, R.id.ll_guarantee_applyfor, "field 'llGuaranteeApplyfor'", LinearLayout.class);
    viewGuaranteeApplyfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guarantee_addMoney, "field 'llGuaranteeAddMoney' and method 'onClick'");
    target.llGuaranteeAddMoney = Utils.castView(view, R.id.ll_guarantee_addMoney, "field 'llGuaranteeAddMoney'", LinearLayout.class);
    viewGuaranteeAddMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGraranteeKnow = null;
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvRightTitlebar = null;
    target.tvGuaranteeMsg = null;
    target.llGuaranteeReport = null;
    target.llGuaranteeApplyfor = null;
    target.llGuaranteeAddMoney = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewRightTitlebar.setOnClickListener(null);
    viewRightTitlebar = null;
    viewGuaranteeReport.setOnClickListener(null);
    viewGuaranteeReport = null;
    viewGuaranteeApplyfor.setOnClickListener(null);
    viewGuaranteeApplyfor = null;
    viewGuaranteeAddMoney.setOnClickListener(null);
    viewGuaranteeAddMoney = null;

    this.target = null;
  }
}
