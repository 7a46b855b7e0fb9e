/*
 * Binds ReservationActivity's views from an inflated layout into the activity's fields and routes
 * clicks on five of them to the activity's single onClick(View), which must tell them apart by
 * view id. The constructor looks up each id in source, casts it to the declared widget type and
 * stores it on target. unbind reverses this once: it nulls the activity's fields and detaches each
 * listener through the View references kept here. Calling it a second time throws, since target is
 * cleared on the first call.
 */
package com.evvaro.activity;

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

public class ReservationActivity_ViewBinding<T extends ReservationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the four View fields below play the same
   * role for their views.
   */
  private View viewIvDate;

  private View viewIvCarApplyfor;

  private View viewBtSubmit;

  private View viewEtRegisterMAddress;

  private View viewIvAddress;

  public ReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that also needs a click listener: it is looked up once as a plain
    // View, cast into the field, then wired.
    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.etNumberPhone = Utils.findRequiredViewAsType(source, R.id.et_number_phone, "field 'etNumberPhone'", EditText.class);
    target.etNumberCarUnit = Utils.findRequiredViewAsType(source, R.id.et_number_carUnit, "field 'etNumberCarUnit'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    // findRequiredView throws an exception carrying this description if the layout lacks the id,
    // so a layout change that drops it breaks binding at startup rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    viewIvDate = view;
    // The debounced wrapper filters rapid repeat taps; every listener here forwards to the same
    // target.onClick, so that method has to switch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_applyfor, "field 'ivCarApplyfor' and method 'onClick'");
    target.ivCarApplyfor = Utils.castView(view, R.id.iv_car_applyfor, "field 'ivCarApplyfor'", ImageView.class);
    viewIvCarApplyfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReportAdds = Utils.findRequiredViewAsType(source, R.id.tv_report_adds, "field 'tvReportAdds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_registerM_address, "field 'etRegisterMAddress' and method 'onClick'");
    target.etRegisterMAddress = Utils.castView(view, R.id.et_registerM_address, "field 'etRegisterMAddress'", ImageView.class);
    viewEtRegisterMAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRegisterMNewadds = Utils.findRequiredViewAsType(source, R.id.et_registerM_newadds, "field 'etRegisterMNewadds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'onClick'");
    target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
    viewIvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local and the field cleared before the views are nulled, so a second call hits
    // the null check and throws instead of running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.etNumberPhone = null;
    target.etNumberCarUnit = null;
    target.tvStartTime = null;
    target.ivDate = null;
    target.llContainer = null;
    target.ivCarApplyfor = null;
    target.btSubmit = null;
    target.tvReportAdds = null;
    target.etRegisterMAddress = null;
    target.etRegisterMNewadds = null;
    target.iv_address = null;

    // Listeners are detached so these views stop holding the anonymous wrappers, each of which
    // captures target.
    viewIvDate.setOnClickListener(null);
    viewIvDate = null;
    viewIvCarApplyfor.setOnClickListener(null);
    viewIvCarApplyfor = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewEtRegisterMAddress.setOnClickListener(null);
    viewEtRegisterMAddress = null;
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
  }
}
