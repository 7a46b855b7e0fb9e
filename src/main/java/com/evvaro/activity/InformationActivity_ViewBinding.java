/*
 * Fills InformationActivity's title bar and list fields from the source view, throwing if any id
 * is missing or has the wrong type, and nulls them again on unbind. It sets no listeners, so
 * unbind only clears the fields and the stored target. A second unbind throws because target is
 * already null.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  protected T target;

  public InformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_information, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.list = null;

    this.target = null;
  }
}
