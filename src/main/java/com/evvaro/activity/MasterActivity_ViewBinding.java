/*
 * Binds MasterActivity's pager and two tab containers by id, and forwards debounced tab clicks to
 * MasterActivity.onClick. It keeps the clickable views so that unbind can null the activity's
 * fields, then detach the listeners. A repeated unbind throws because target is already null.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.SimpleViewPager;

public class MasterActivity_ViewBinding<T extends MasterActivity> implements Unbinder {
  protected T target;

  private View viewMain;

  private View viewMe;

  public MasterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The pager is only looked up and type-checked; it has no click binding.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SimpleViewPager.class);
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    viewMain = view;
    // The listener captures the final target; unbind removes it so the view no longer holds the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me, "field 'me' and method 'onClick'");
    target.me = Utils.castView(view, R.id.me, "field 'me'", LinearLayout.class);
    viewMe = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.main = null;
    target.me = null;

    // The listeners are detached through the fields kept here, since target.main and target.me
    // were nulled above.
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewMe.setOnClickListener(null);
    viewMe = null;

    this.target = null;
  }
}
