/*
 * Attaches the title bar views and the message list to InfoFragment, and hooks a debounced click
 * on the right title label to the fragment's handler. unbind nulls all four fields, removes that
 * one listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  protected T target;

  /**
   * Only the right title label gets a click listener, so it is the only view this binding keeps
   * for unbind.
   */
  private View tvRightTitlebarView;

  public InfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_titlebar, "field 'tvRightTitlebar' and method 'onClick'");
    target.tvRightTitlebar = Utils.castView(view, R.id.tv_right_titlebar, "field 'tvRightTitlebar'", TextView.class);
    tvRightTitlebarView = view;
    // Forwards to the fragment's handler, which takes no arguments, so the clicked view is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list view is bound last and has no click handler.
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvRightTitlebar = null;
    target.infoList = null;

    // Removing the listener stops the label from calling into a fragment whose bindings are gone.
    tvRightTitlebarView.setOnClickListener(null);
    tvRightTitlebarView = null;

    this.target = null;
  }
}
