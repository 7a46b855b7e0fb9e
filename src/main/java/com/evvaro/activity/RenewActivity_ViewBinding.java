/*
 * Binds the views of a renew screen's layout into fields of a RenewActivity and routes clicks on
 * the checkbox image and the submit button to the activity's onClick. The constructor looks up
 * every view in the source hierarchy, and unbind later nulls those fields and detaches the two
 * click listeners, so unbind may run only once per binding.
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

public class RenewActivity_ViewBinding<T extends RenewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener this binding attached to the checkbox view.
   */
  private View viewIvCheckbox;

  private View viewBtSubmit;

  public RenewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id, so a
    // renamed id fails at bind time rather than later as a null field.
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.etRenewName = Utils.findRequiredViewAsType(source, R.id.et_renew_name, "field 'etRenewName'", EditText.class);
    target.etRenewPhone = Utils.findRequiredViewAsType(source, R.id.et_renew_phone, "field 'etRenewPhone'", EditText.class);
    target.etRenewNameNum = Utils.findRequiredViewAsType(source, R.id.et_renew_nameNum, "field 'etRenewNameNum'", EditText.class);
    target.etRenewCarNum = Utils.findRequiredViewAsType(source, R.id.et_renew_carNum, "field 'etRenewCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'ivCheckbox' and method 'onClick'");
    target.ivCheckbox = Utils.castView(view, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
    viewIvCheckbox = view;
    // The debouncing listener ignores a further click that arrives before the reset posted after
    // the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckBox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tvCheckBox'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.etRenewName = null;
    target.etRenewPhone = null;
    target.etRenewNameNum = null;
    target.etRenewCarNum = null;
    target.ivCheckbox = null;
    target.btSubmit = null;
    target.tvCheckBox = null;

    // Clearing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer keep the activity reachable.
    viewIvCheckbox.setOnClickListener(null);
    viewIvCheckbox = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;

    this.target = null;
  }
}
