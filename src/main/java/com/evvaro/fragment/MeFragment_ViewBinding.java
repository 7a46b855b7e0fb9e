/*
 * Connects a MeFragment to its inflated layout. The constructor finds each view by id and casts it
 * into the fragment's matching field. For the eight clickable views it also keeps the view and
 * installs a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it
 * clears the fragment's fields, removes each listener and drops the held views. The binding holds
 * state between these two calls and allows only one unbind; a second one throws
 * IllegalStateException.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

/**
 * T is bounded to MeFragment so the package-private fields there can be assigned directly from
 * this package.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * Each view* field keeps a clicked view only so that unbind can remove the listener set here.
   */
  private View viewHead;

  private View viewIvInfo;

  private View viewIvSettings;

  private View viewLlPersonal;

  private View viewLlCar;

  private View viewLlMine;

  private View viewLlRepair;

  private View viewLlActivit;

  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, naming the field
    // and method from this string. A missing view therefore fails at bind time rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // castView checks the found view against ImageView and reports a wrong type using the same
    // field description.
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    viewHead = view;
    // DebouncingOnClickListener lets a click through only until a re-enable it posts on the view
    // has run. That gate is shared by all such listeners, so a quick double tap across rows starts
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_pic, "field 'ivInfo' and method 'onClick'");
    target.ivInfo = Utils.castView(view, R.id.iv_info_pic, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    viewIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gang has no click handler, so it is found and cast in one step and not kept for unbind.
    target.gang = Utils.findRequiredViewAsType(source, R.id.gang, "field 'gang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onClick'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    viewLlPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    viewLlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onClick'");
    target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    viewLlRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activit, "field 'llActivit' and method 'onClick'");
    target.llActivit = Utils.castView(view, R.id.ll_activit, "field 'llActivit'", LinearLayout.class);
    viewLlActivit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, or any unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.ivInfo = null;
    target.ivSettings = null;
    target.gang = null;
    target.llPersonal = null;
    target.llCar = null;
    target.llMine = null;
    target.llRepair = null;
    target.llActivit = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    // A view that stays in the hierarchy would otherwise still reach the fragment.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewLlPersonal.setOnClickListener(null);
    viewLlPersonal = null;
    viewLlCar.setOnClickListener(null);
    viewLlCar = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
    viewLlRepair.setOnClickListener(null);
    viewLlRepair = null;
    viewLlActivit.setOnClickListener(null);
    viewLlActivit = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
