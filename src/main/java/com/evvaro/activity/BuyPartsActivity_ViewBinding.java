/*
 * Assigns BuyPartsActivity's title-bar image, title text and list fields from the given root view
 * by id and type. It fails with an exception if any required view is missing or has another type.
 * unbind sets the three fields back to null and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class BuyPartsActivity_ViewBinding<T extends BuyPartsActivity> implements Unbinder {
  protected T target;

  public BuyPartsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.listView = null;

    this.target = null;
  }
}
