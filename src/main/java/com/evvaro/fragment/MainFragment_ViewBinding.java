/*
 * Connects MainFragment's annotated fields to views in its inflated layout, looked up by id, and
 * routes clicks on seven of those views to MainFragment.onClick. The constructor does all binding,
 * and unbind reverses it. A required id that is missing, or a view of the wrong type, makes the
 * ButterKnife Utils lookups throw during construction. Each clickable view is also kept in a
 * private field so that unbind can remove its listener after the target's fields have been
 * cleared.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.SelfViewPager;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Set to null by unbind and also used as the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * These copies of the clickable views let unbind detach listeners without reading the target's
   * fields, which are nulled before that step.
   */
  private View viewEcar;

  private View viewLease;

  private View viewWarranty;

  private View viewCloud;

  private View viewVip;

  private View viewCarQuest;

  private View viewCarSubscribe;

  /**
   * target is final so the anonymous click listeners can capture it and forward to target.onClick.
   */
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ecar, "field 'ecar' and method 'onClick'");
    target.ecar = Utils.castView(view, R.id.ecar, "field 'ecar'", LinearLayout.class);
    viewEcar = view;
    // The ButterKnife debouncing listener suppresses rapid repeated clicks before calling doClick.
    // This keeps a quick double tap from starting an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease, "field 'lease' and method 'onClick'");
    target.lease = Utils.castView(view, R.id.lease, "field 'lease'", LinearLayout.class);
    viewLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warranty, "field 'warranty' and method 'onClick'");
    target.warranty = Utils.castView(view, R.id.warranty, "field 'warranty'", LinearLayout.class);
    viewWarranty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud, "field 'cloud' and method 'onClick'");
    target.cloud = Utils.castView(view, R.id.cloud, "field 'cloud'", LinearLayout.class);
    viewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onClick'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", LinearLayout.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carQuest, "field 'carQuest' and method 'onClick'");
    target.carQuest = Utils.castView(view, R.id.carQuest, "field 'carQuest'", RelativeLayout.class);
    viewCarQuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carSubscribe, "field 'carSubscribe' and method 'onClick'");
    target.carSubscribe = Utils.castView(view, R.id.carSubscribe, "field 'carSubscribe'", RelativeLayout.class);
    viewCarSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views take no click handling, so they are bound by id and type only.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", SelfViewPager.class);
    target.picViewpagerLl = Utils.findRequiredViewAsType(source, R.id.pic_viewpager_ll, "field 'picViewpagerLl'", LinearLayout.class);
    target.vpPresen = Utils.findRequiredViewAsType(source, R.id.vp_presen, "field 'vpPresen'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because this.target is already null. The target's
   * fields are cleared first, and then the listeners are removed through the saved view
   * references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.ecar = null;
    target.lease = null;
    target.warranty = null;
    target.cloud = null;
    target.vip = null;
    target.carQuest = null;
    target.carSubscribe = null;
    target.ivMain = null;
    target.picViewpagerLl = null;
    target.vpPresen = null;
    target.llTitle = null;

    viewEcar.setOnClickListener(null);
    viewEcar = null;
    viewLease.setOnClickListener(null);
    viewLease = null;
    viewWarranty.setOnClickListener(null);
    viewWarranty = null;
    viewCloud.setOnClickListener(null);
    viewCloud = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewCarQuest.setOnClickListener(null);
    viewCarQuest = null;
    viewCarSubscribe.setOnClickListener(null);
    viewCarSubscribe = null;
  }
}
