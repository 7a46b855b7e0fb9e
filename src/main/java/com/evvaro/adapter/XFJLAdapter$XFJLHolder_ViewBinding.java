/*
 * Binds an XFJLHolder's four text fields to the row's views with matching ids, and clears them
 * again on unbind.
 */
package com.evvaro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class XFJLAdapter$XFJLHolder_ViewBinding<T extends XFJLAdapter.XFJLHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing or is not a TextView, and the quoted field name is used
   * in that error.
   */
  public XFJLAdapter$XFJLHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_xf_num = Utils.findRequiredViewAsType(source, R.id.tv_xf_num, "field 'tv_xf_num'", TextView.class);
    target.tv_xf_money = Utils.findRequiredViewAsType(source, R.id.tv_xf_money, "field 'tv_xf_money'", TextView.class);
    target.tv_xf_time = Utils.findRequiredViewAsType(source, R.id.tv_xf_time, "field 'tv_xf_time'", TextView.class);
    target.tv_xf_content = Utils.findRequiredViewAsType(source, R.id.tv_xf_content, "field 'tv_xf_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_xf_num = null;
    target.tv_xf_money = null;
    target.tv_xf_time = null;
    target.tv_xf_content = null;

    this.target = null;
  }
}
