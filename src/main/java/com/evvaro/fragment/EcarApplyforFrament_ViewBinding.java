/*
 * Connects EcarApplyforFrament's annotated fields and click handler to views in its inflated
 * layout, and undoes this later. The constructor finds each required view by id and casts it to
 * the declared type. The four clickable views also get a debounced listener that forwards to
 * target.onClick, and the binding keeps those views so that unbind can remove the listeners.
 * unbind then nulls every field, detaches the listeners and drops the target, after which a second
 * call throws.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class EcarApplyforFrament_ViewBinding<T extends EcarApplyforFrament> implements Unbinder {
  protected T target;

  /**
   * These four view references are kept only so unbind can clear their click listeners.
   */
  private View ivCarApplyforView;

  private View btSubmitView;

  private View ivAddsView;

  private View ivDateView;

  public EcarApplyforFrament_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view lookup.
    View view;
    target.etNumberCarNum = Utils.findRequiredViewAsType(source, R.id.et_number_carNum, "field 'etNumberCarNum'", EditText.class);
    target.etNumberCarUnit = Utils.findRequiredViewAsType(source, R.id.et_number_carUnit, "field 'etNumberCarUnit'", EditText.class);
    // The description string is used in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_car_applyfor, "field 'ivCarApplyfor' and method 'onClick'");
    target.ivCarApplyfor = Utils.castView(view, R.id.iv_car_applyfor, "field 'ivCarApplyfor'", ImageView.class);
    ivCarApplyforView = view;
    // The debounced listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so a single typed lookup is enough.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_adds, "field 'ivAdds' and method 'onClick'");
    target.ivAdds = Utils.castView(view, R.id.iv_adds, "field 'ivAdds'", ImageView.class);
    ivAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNumberCarNum = null;
    target.etNumberCarUnit = null;
    target.ivCarApplyfor = null;
    target.btSubmit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llContainer = null;
    target.ivAdds = null;
    target.ivDate = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    ivCarApplyforView.setOnClickListener(null);
    ivCarApplyforView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ivAddsView.setOnClickListener(null);
    ivAddsView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;

    this.target = null;
  }
}
