/*
 * Binds a MasterManageActivity to its layout. The constructor finds nine views by id, checks each
 * against its expected class and stores it in the activity's fields. unbind sets those fields back
 * to null. No click listeners are installed here, so unbind has nothing to detach.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterManageActivity_ViewBinding<T extends MasterManageActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws if the id is missing from source or the view has another type, so a layout
   * without one of these views fails at bind time.
   */
  public MasterManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.tvManageDayIndent = Utils.findRequiredViewAsType(source, R.id.tv_manage_day_indent, "field 'tvManageDayIndent'", TextView.class);
    target.tvManageDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_manage_day_income, "field 'tvManageDayIncome'", TextView.class);
    target.tvManageMonthIndent = Utils.findRequiredViewAsType(source, R.id.tv_manage_month_indent, "field 'tvManageMonthIndent'", TextView.class);
    target.tvManageMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_manage_month_income, "field 'tvManageMonthIncome'", TextView.class);
    target.listManage = Utils.findRequiredViewAsType(source, R.id.list_manage, "field 'listManage'", ListView.class);
    target.tv_master_income = Utils.findRequiredViewAsType(source,
        R.id.tv_master_income, "field 'tv_master_income'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source,
        R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  /**
   * Can run once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvManageDayIndent = null;
    target.tvManageDayIncome = null;
    target.tvManageMonthIndent = null;
    target.tvManageMonthIncome = null;
    target.listManage = null;
    target.tv_master_income = null;
    target.ll_title = null;

    // Clearing the target is what marks the binding as released.
    this.target = null;
  }
}
