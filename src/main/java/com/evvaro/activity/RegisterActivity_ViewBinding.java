/*
 * Wires RegisterActivity to its layout. The constructor finds and casts the seven bound views into
 * the activity's fields, and it gives the two header rows debounced listeners that call the
 * activity's onClick. Those two rows are also kept here so unbind can detach their listeners.
 * unbind clears the fields, the listeners and the target, and it throws if called again.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.SimpleViewPager;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Both header views are held only so unbind can remove their click listeners.
   */
  private View viewCarNum;

  private View viewRepair;

  /**
   * A missing id or a view of the wrong class makes findRequiredView or castView throw with the
   * quoted field description, so layout and field types must match.
   */
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.tvDivCar = Utils.findRequiredViewAsType(source, R.id.tv_div_car, "field 'tvDivCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cloud_eye_carNum, "field 'rlCloudEyeCarNum' and method 'onClick'");
    target.rlCloudEyeCarNum = Utils.castView(view, R.id.rl_cloud_eye_carNum, "field 'rlCloudEyeCarNum'", RelativeLayout.class);
    viewCarNum = view;
    // The debounced listener ignores a second tap delivered before the first has finished
    // dispatching, so the pager is not switched twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDivRepairCar = Utils.findRequiredViewAsType(source, R.id.tv_div_repairCar, "field 'tvDivRepairCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cloud_eye_repair, "field 'rlCloudEyeRepair' and method 'onClick'");
    target.rlCloudEyeRepair = Utils.castView(view, R.id.rl_cloud_eye_repair, "field 'rlCloudEyeRepair'", RelativeLayout.class);
    viewRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpRegister = Utils.findRequiredViewAsType(source, R.id.vp_register, "field 'vpRegister'", SimpleViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target serves as the marker that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvDivCar = null;
    target.rlCloudEyeCarNum = null;
    target.tvDivRepairCar = null;
    target.rlCloudEyeRepair = null;
    target.vpRegister = null;

    // Listeners are removed after the fields are nulled; the local View fields still hold the rows
    // at this point.
    viewCarNum.setOnClickListener(null);
    viewCarNum = null;
    viewRepair.setOnClickListener(null);
    viewRepair = null;

    this.target = null;
  }
}
