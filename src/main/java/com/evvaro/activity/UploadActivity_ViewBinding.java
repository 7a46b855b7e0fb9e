/*
 * Binds an UploadActivity's five view fields to views found by id in source. Clicks on the back
 * arrow, the image view and the submit button are routed to the activity's onClick(View), which
 * branches on the view id. unbind reverses this: it nulls the fields, detaches the three listeners
 * and drops the target, after which a second call throws.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class UploadActivity_ViewBinding<T extends UploadActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist so unbind can detach the listeners set on them.
   */
  private View leftTitlebarView;

  private View carApplyforView;

  private View submitView;

  public UploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and castView
    // throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
    target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    leftTitlebarView = view;
    // Each of the three listeners forwards the clicked view itself, which is what lets
    // UploadActivity.onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_applyfor, "field 'ivCarApplyfor' and method 'onClick'");
    target.ivCarApplyfor = Utils.castView(view, R.id.iv_car_applyfor, "field 'ivCarApplyfor'", ImageView.class);
    carApplyforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so this guard catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.ivCarApplyfor = null;
    target.llContainer = null;
    target.btSubmit = null;

    leftTitlebarView.setOnClickListener(null);
    leftTitlebarView = null;
    carApplyforView.setOnClickListener(null);
    carApplyforView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
