/*
 * Attaches the two text fields and the submit button to EcarRepairFrament, with a debounced click
 * listener on the button. unbind nulls the fields, removes the listener and drops the target; a
 * second unbind throws.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class EcarRepairFrament_ViewBinding<T extends EcarRepairFrament> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener that was set on the submit button.
   */
  private View btSubmitView;

  public EcarRepairFrament_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNumberCarNum = Utils.findRequiredViewAsType(source, R.id.et_number_carNum, "field 'etNumberCarNum'", EditText.class);
    target.etNumberCarUnit = Utils.findRequiredViewAsType(source, R.id.et_number_carUnit, "field 'etNumberCarUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The clicked view is not passed on, because the fragment's handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNumberCarNum = null;
    target.etNumberCarUnit = null;
    target.btSubmit = null;

    // Fields are nulled before the listener is removed; both must happen before target is cleared.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
