/*
 * Connects MasterMeFragment's annotated fields to views in its layout, looked up by id, and wires
 * the settings icon to the no-argument MasterMeFragment.onClick through a debouncing listener. The
 * tvSettext click listener is set by the fragment itself, not here, so unbind does not remove it.
 * A missing id or wrong type makes the constructor throw, and a second unbind call throws
 * IllegalStateException.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterMeFragment_ViewBinding<T extends MasterMeFragment> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listener after target.ivSettings has been nulled.
   */
  private View viewSettings;

  public MasterMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.photo, "field 'ivInfoPic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", TextView.class);
    target.ass = Utils.findRequiredViewAsType(source, R.id.ass, "field 'ass'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.updatePsd = Utils.findRequiredViewAsType(source, R.id.updatePsd, "field 'updatePsd'", TextView.class);
    target.updateMsg = Utils.findRequiredViewAsType(source, R.id.updateMsg, "field 'updateMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    viewSettings = view;
    // The handler takes no view argument, so the click is forwarded to the fragment without one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvSettext = Utils.findRequiredViewAsType(source, R.id.tv_settext, "field 'tvSettext'", TextView.class);
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
  }

  /**
   * this.target doubles as the cleared flag. The fields are nulled first, then the one listener is
   * removed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoPic = null;
    target.name = null;
    target.sex = null;
    target.phone = null;
    target.idCard = null;
    target.ass = null;
    target.open = null;
    target.number = null;
    target.updatePsd = null;
    target.updateMsg = null;
    target.ivSettings = null;
    target.tvSettext = null;
    target.rl_location = null;

    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
