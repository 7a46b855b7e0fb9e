/*
 * Binds ShareBatteryActivity's back image and title text by id and routes debounced taps on the
 * back image to the activity's onClick. unbind nulls both fields and detaches the listener through
 * the stored View; a second call throws because target is cleared first.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class ShareBatteryActivity_ViewBinding<T extends ShareBatteryActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still remove the click listener after the activity's field has been nulled.
   */
  private View viewIvLeftTitlebar;

  public ShareBatteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the same reference can be cast into the field and given the
    // listener; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
    target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    viewIvLeftTitlebar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;

    viewIvLeftTitlebar.setOnClickListener(null);
    viewIvLeftTitlebar = null;
  }
}
