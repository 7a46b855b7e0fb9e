/*
 * Binds the membership form's views onto a NoVipActivity and sends taps on the back icon, the
 * right title text and the submit button to its onClick(View). Those three views are kept here so
 * unbind can remove their listeners; the other six views are only assigned. unbind nulls each
 * field, detaches the listeners and then drops the target, so it may run once.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class NoVipActivity_ViewBinding<T extends NoVipActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the next two fields follow the same pattern for the other clickable
   * views.
   */
  private View leftTitlebarView;

  private View rightTitlebarView;

  private View submitView;

  /**
   * target is final so the anonymous listeners can capture it. A missing or mistyped id throws an
   * IllegalStateException naming the field and, for clickable views, the method.
   */
  public NoVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
    target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    leftTitlebarView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap on the back icon
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_titlebar, "field 'tvRightTitlebar' and method 'onClick'");
    target.tvRightTitlebar = Utils.castView(view, R.id.tv_right_titlebar, "field 'tvRightTitlebar'", TextView.class);
    rightTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNoVipNumber = Utils.findRequiredViewAsType(source, R.id.et_no_vip_number, "field 'etNoVipNumber'", EditText.class);
    target.etNoVipName = Utils.findRequiredViewAsType(source, R.id.et_no_vip_name, "field 'etNoVipName'", EditText.class);
    target.etNoVipPhone = Utils.findRequiredViewAsType(source, R.id.et_no_vip_phone, "field 'etNoVipPhone'", EditText.class);
    target.etNoVipCarNumber = Utils.findRequiredViewAsType(source, R.id.et_no_vip_carNumber, "field 'etNoVipCarNumber'", EditText.class);
    target.etNoVipCdkey = Utils.findRequiredViewAsType(source, R.id.et_no_vip_cdkey, "field 'etNoVipCdkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    // A rapid double tap on submit reaches onClick once, so validation and the request run once
    // for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvRightTitlebar = null;
    target.etNoVipNumber = null;
    target.etNoVipName = null;
    target.etNoVipPhone = null;
    target.etNoVipCarNumber = null;
    target.etNoVipCdkey = null;
    target.btSubmit = null;

    // Clearing the listeners removes the views' references to the captured target.
    leftTitlebarView.setOnClickListener(null);
    leftTitlebarView = null;
    rightTitlebarView.setOnClickListener(null);
    rightTitlebarView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
