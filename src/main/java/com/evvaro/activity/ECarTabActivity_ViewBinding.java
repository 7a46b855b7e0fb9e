/*
 * Binds the views of an ECarTabActivity and sends clicks on its two relative-layout rows to the
 * activity's onClick. The constructor looks up each required view in the source view, casts it and
 * stores it on the target. For the two clickable rows it also keeps its own reference, so unbind
 * can detach their listeners later. unbind clears the target's fields, removes both listeners and
 * drops the target; after that, a second call throws.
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

public class ECarTabActivity_ViewBinding<T extends ECarTabActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, because the target's field is nulled before the
   * listeners are detached.
   */
  private View viewRlCloudEyeCarNum;

  private View viewRlCloudEyeRepair;

  public ECarTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.tvDivCar = Utils.findRequiredViewAsType(source, R.id.tv_div_car, "field 'tvDivCar'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is fetched as a plain
    // View and cast separately.
    view = Utils.findRequiredView(source, R.id.rl_cloud_eye_carNum, "field 'rlCloudEyeCarNum' and method 'onClick'");
    target.rlCloudEyeCarNum = Utils.castView(view, R.id.rl_cloud_eye_carNum, "field 'rlCloudEyeCarNum'", RelativeLayout.class);
    viewRlCloudEyeCarNum = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDivRepairCar = Utils.findRequiredViewAsType(source, R.id.tv_div_repairCar, "field 'tvDivRepairCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cloud_eye_repair, "field 'rlCloudEyeRepair' and method 'onClick'");
    target.rlCloudEyeRepair = Utils.castView(view, R.id.rl_cloud_eye_repair, "field 'rlCloudEyeRepair'", RelativeLayout.class);
    viewRlCloudEyeRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vpEcar = Utils.findRequiredViewAsType(source, R.id.vp_ecar, "field 'vpEcar'", SimpleViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a completed unbind, so a repeated call is reported
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvDivCar = null;
    target.rlCloudEyeCarNum = null;
    target.tvDivRepairCar = null;
    target.rlCloudEyeRepair = null;
    target.vpEcar = null;

    // Dropping the listener releases the anonymous class, which still holds the final target.
    viewRlCloudEyeCarNum.setOnClickListener(null);
    viewRlCloudEyeCarNum = null;
    viewRlCloudEyeRepair.setOnClickListener(null);
    viewRlCloudEyeRepair = null;

    this.target = null;
  }
}
