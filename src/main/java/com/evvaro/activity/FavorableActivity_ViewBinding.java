/*
 * Assigns the four promotion-screen views from the source view to a FavorableActivity's fields,
 * and unbind nulls them along with the target. No listeners are bound. Each lookup is required, so
 * a layout missing one of these ids fails at bind time. unbind may run once and throws on any
 * later call.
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

public class FavorableActivity_ViewBinding<T extends FavorableActivity> implements Unbinder {
  protected T target;

  public FavorableActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listFavorable = Utils.findRequiredViewAsType(source, R.id.list_favorable, "field 'listFavorable'", ListView.class);
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listFavorable = null;
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.llTitle = null;

    this.target = null;
  }
}
