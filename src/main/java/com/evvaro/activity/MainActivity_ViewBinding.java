/*
 * Binds MainActivity's three tab containers and its pager by id, and routes clicks on each tab
 * through a debounced listener to MainActivity.onClick. The clickable tab views are also kept
 * here, so unbind can remove their listeners after it nulls the activity's fields. unbind throws
 * if the bindings were already cleared.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.SimpleViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewMain;

  private View viewMe;

  private View viewMainInfo;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id. castView
    // then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    viewMain = view;
    // The listener captures the final target, which is why unbind must remove it.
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
    view = Utils.findRequiredView(source, R.id.main_info, "field 'mainInfo' and method 'onClick'");
    target.mainInfo = Utils.castView(view, R.id.main_info, "field 'mainInfo'", LinearLayout.class);
    viewMainInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager has no click handler, so it is only looked up, type-checked and stored.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SimpleViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main = null;
    target.me = null;
    target.mainInfo = null;
    target.vp = null;

    // Listeners are removed through the fields kept here, because the activity's own references
    // were nulled just above.
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
    viewMainInfo.setOnClickListener(null);
    viewMainInfo = null;

    this.target = null;
  }
}
