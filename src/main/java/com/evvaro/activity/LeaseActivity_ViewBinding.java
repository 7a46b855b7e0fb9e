/*
 * Binds LeaseActivity's title-bar image and title text, plus three clickable text views, from a
 * layout, and sends clicks on the three text views to the activity's onClick. The constructor
 * looks up each view by id, casts it and stores it on the activity. It also keeps the three
 * clickable views in its own fields so that unbind can detach their listeners after nulling the
 * activity's fields. unbind works once per binding; a second call throws because target is already
 * null.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class LeaseActivity_ViewBinding<T extends LeaseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.tvLease2car, so unbind can still reach it after the activity
   * field has been nulled.
   */
  private View viewLease2car;

  private View viewLeaseTricycle;

  private View viewLeaseColdStorage;

  public LeaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    // findRequiredView throws if the id is missing from source. The quoted text names both the
    // field and the click method so that the error message points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_lease_2car, "field 'tvLease2car' and method 'onClick'");
    target.tvLease2car = Utils.castView(view, R.id.tv_lease_2car, "field 'tvLease2car'", TextView.class);
    viewLease2car = view;
    // All three views forward to the same target.onClick and pass the clicked view, so the
    // activity must tell them apart by that view. The debouncing listener calls doClick instead of
    // handling the raw click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease_tricycle, "field 'tvLeaseTricycle' and method 'onClick'");
    target.tvLeaseTricycle = Utils.castView(view, R.id.tv_lease_tricycle, "field 'tvLeaseTricycle'", TextView.class);
    viewLeaseTricycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease_coldStorage, "field 'tvLeaseColdStorage' and method 'onClick'");
    target.tvLeaseColdStorage = Utils.castView(view, R.id.tv_lease_coldStorage, "field 'tvLeaseColdStorage'", TextView.class);
    viewLeaseColdStorage = view;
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
    // The target reference marks whether the bindings are live; it is cleared at the end, so a
    // repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvLease2car = null;
    target.tvLeaseTricycle = null;
    target.tvLeaseColdStorage = null;

    // Removing the listeners drops the anonymous classes, which each hold the final target, so the
    // views no longer point back to the activity.
    viewLease2car.setOnClickListener(null);
    viewLease2car = null;
    viewLeaseTricycle.setOnClickListener(null);
    viewLeaseTricycle = null;
    viewLeaseColdStorage.setOnClickListener(null);
    viewLeaseColdStorage = null;

    this.target = null;
  }
}
