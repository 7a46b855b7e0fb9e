/*
 * Binds a MasterDetailsActivity to its layout. The constructor finds eleven text views by id and
 * stores them in the activity's fields. It also attaches a debouncing click listener to the back
 * arrow that calls the activity's onClick. unbind clears those fields and the listener, and can
 * run only once per binding.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterDetailsActivity_ViewBinding<T extends MasterDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back arrow is remembered, because it is the one view given a listener that unbind
   * must remove.
   */
  private View leftTitlebarView;

  /**
   * Every lookup throws if its id is absent from source or the view is not a TextView.
   */
  public MasterDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_center_titlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tv_center_titlebar'", TextView.class);
    target.tv_bxdnum = Utils.findRequiredViewAsType(source, R.id.tv_bxdnum, "field 'tv_bxdnum'", TextView.class);
    target.tv_bxd_time = Utils.findRequiredViewAsType(source, R.id.tv_bxd_time, "field 'tv_bxd_time'", TextView.class);
    // The view with layout id tv_bx_je is stored in the field tv_wx_je.
    target.tv_wx_je = Utils.findRequiredViewAsType(source, R.id.tv_bx_je, "field 'tv_wx_je'", TextView.class);
    target.tv_bxd_gz = Utils.findRequiredViewAsType(source, R.id.tv_bxd_gz, "field 'tv_bxd_gz'", TextView.class);
    target.tv_bxd_adds = Utils.findRequiredViewAsType(source, R.id.tv_bxd_adds, "field 'tv_bxd_adds'", TextView.class);
    target.tv_bxd_selectYes = Utils.findRequiredViewAsType(source, R.id.tv_bxd_selectYes, "field 'tv_bxd_selectYes'", TextView.class);
    target.tv_wx_time = Utils.findRequiredViewAsType(source, R.id.tv_wx_time, "field 'tv_wx_time'", TextView.class);
    target.tv_wx_state = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'tv_wx_state'", TextView.class);
    target.tv_dd_state = Utils.findRequiredViewAsType(source, R.id.tv_dd_state, "field 'tv_dd_state'", TextView.class);
    target.tv_bxphone = Utils.findRequiredViewAsType(source, R.id.tv_bxphone, "field 'tv_bxphone'", TextView.class);
    // The back arrow is needed only for its click handler, so it is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "method 'onClick'");
    leftTitlebarView = view;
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
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_center_titlebar = null;
    target.tv_bxdnum = null;
    target.tv_bxd_time = null;
    target.tv_wx_je = null;
    target.tv_bxd_gz = null;
    target.tv_bxd_adds = null;
    target.tv_bxd_selectYes = null;
    target.tv_wx_time = null;
    target.tv_wx_state = null;
    target.tv_dd_state = null;
    target.tv_bxphone = null;

    // Detaching the listener releases the anonymous object that captured the activity.
    leftTitlebarView.setOnClickListener(null);
    leftTitlebarView = null;

    this.target = null;
  }
}
