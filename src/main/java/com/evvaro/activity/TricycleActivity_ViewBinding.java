/*
 * Connects a TricycleActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view the activity's fields need by resource id inside source and
 * assigns it to the matching field. Five of them (the two tabs, the submit button and the two
 * select radio buttons) also get a click listener that forwards to the activity's single
 * onClick(View). The View references kept in this object exist only so unbind can remove those
 * listeners. The constructor must run before the activity touches any bound field, and unbind may
 * be called only once.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class TricycleActivity_ViewBinding<T extends TricycleActivity> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value afterwards marks the bindings
   * as released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener set in the constructor; the same holds for the four
   * View fields below.
   */
  private View tab1View;

  private View tab2View;

  private View submitView;

  private View select1View;

  private View select2View;

  public TricycleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once as a plain
    // View, cast for the field, then given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing from source or the view is not of the given class, so a layout
    // lacking any of these ids fails here at bind time rather than later.
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.tvTricycleSize = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_size, "field 'tvTricycleSize'", TextView.class);
    target.tvTricycleCell = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_cell, "field 'tvTricycleCell'", TextView.class);
    target.tvTricyclePower = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_power, "field 'tvTricyclePower'", TextView.class);
    target.tvTricycleKm = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_km, "field 'tvTricycleKm'", TextView.class);
    target.llTricycleNoSelect = Utils.findRequiredViewAsType(source, R.id.ll_tricycle_noSelect, "field 'llTricycleNoSelect'", LinearLayout.class);
    target.tvTricycleSelect = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_select, "field 'tvTricycleSelect'", TextView.class);
    target.tv_tricycle_second = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_second, "field 'tv_tricycle_second'", TextView.class);

    target.tvTricycleCarType = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_carType, "field 'tvTricycleCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tricycle_tab1, "field 'tvTricycleTab1' and method 'onClick'");
    target.tvTricycleTab1 = Utils.castView(view, R.id.tv_tricycle_tab1, "field 'tvTricycleTab1'", TextView.class);
    tab1View = view;
    // DebouncingOnClickListener suppresses a further click that arrives before the previous one
    // has been handled. Every listener here calls the same target.onClick, so that method must
    // tell the tabs, submit and select views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tricycle_tab2, "field 'tvTricycleTab2' and method 'onClick'");
    target.tvTricycleTab2 = Utils.castView(view, R.id.tv_tricycle_tab2, "field 'tvTricycleTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTricycleTvSize = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_tvsize, "field 'tvTricycleTvSize'", TextView.class);
    target.etTricycleNumber = Utils.findRequiredViewAsType(source, R.id.et_tricycle_number, "field 'etTricycleNumber'", EditText.class);
    target.etTricycleUnit = Utils.findRequiredViewAsType(source, R.id.et_tricycle_unit, "field 'etTricycleUnit'", EditText.class);
    target.etTricycleContext = Utils.findRequiredViewAsType(source, R.id.et_tricycle_context, "field 'etTricycleContext'", EditText.class);
    target.etTricycleContextPhone = Utils.findRequiredViewAsType(source, R.id.et_tricycle_contextPhone, "field 'etTricycleContextPhone'", EditText.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_tricycle_time, "field 'rgTime'", RadioGroup.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_tricycle_3time, "field 'rbTime'", RadioButton.class);
    target.rb2Time = Utils.findRequiredViewAsType(source, R.id.rb_tricycle_2time, "field 'rb2Time'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_tricycle_money, "field 'tvMoney'", TextView.class);

    // These two are cast to RadioButton, so the layout must declare them as RadioButton or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_tricycle_select1, "field 'tv_tricycle_select1' and method 'onClick'");
    target.tv_tricycle_select1 = Utils.castView(view, R.id.tv_tricycle_select1, "field 'tv_tricycle_select1'", RadioButton.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tricycle_select2, "field 'tv_tricycle_select2' and method 'onClick'");
    target.tv_tricycle_select2 = Utils.castView(view, R.id.tv_tricycle_select2, "field 'tv_tricycle_select2'", RadioButton.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clears all work on one reference.
    T target = this.target;
    // Because target is set to null at the end of this method, a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvTricycleSize = null;
    target.tvTricycleCell = null;
    target.tvTricyclePower = null;
    target.tvTricycleKm = null;
    target.llTricycleNoSelect = null;
    target.tvTricycleSelect = null;
    target.tv_tricycle_second = null;
    target.tvTricycleCarType = null;
    target.tvTricycleTab1 = null;
    target.tvTricycleTab2 = null;
    target.tvTricycleTvSize = null;
    target.etTricycleNumber = null;
    target.etTricycleUnit = null;
    target.etTricycleContext = null;
    target.etTricycleContextPhone = null;
    target.rgTime = null;
    target.rbTime = null;
    target.rb2Time = null;
    target.btSubmit = null;
    target.ivTitle = null;
    target.tvMoney = null;
    target.tv_tricycle_select1 = null;
    target.tv_tricycle_select2 = null;

    // Removing the listeners breaks the reference from each view to the activity that the listener
    // holds through its captured target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;

    // Cleared last, after all the work that needs target, so the guard above trips only on a
    // repeated call.
    this.target = null;
  }
}
