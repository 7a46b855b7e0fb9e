/*
 * Connects an activity's view fields to the views in its inflated layout and sends taps on three
 * of them to the activity's onClick(View). The constructor looks up each id under the source view,
 * checks its type, and stores the view on the target. The picture, sex-icon and submit views are
 * also kept in this object so unbind can later remove their listeners. unbind nulls every field it
 * set and then drops the target, so it may run only once per binding.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

/**
 * The type parameter lets a subclass of MeInfoActivity reuse this binding; target stays non-null
 * from construction until unbind finishes.
 */
public class MeInfoActivity_ViewBinding<T extends MeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener on this view; target.ivInfoPic is nulled
   * separately.
   */
  private View infoPicView;

  private View submitView;

  private View sexView;

  /**
   * target is final because the anonymous listeners below capture it. Each required lookup throws
   * an IllegalStateException naming the field when the id is missing under source or the view has
   * another type, so the layout must hold all fifteen ids.
   */
  public MeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Clickable views are first found untyped so the same View can be cast for the field, stored
    // for unbind and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_info_pic, "field 'ivInfoPic' and method 'onClick'");
    target.ivInfoPic = Utils.castView(view, R.id.iv_info_pic, "field 'ivInfoPic'", ImageView.class);
    infoPicView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once; the activity tells the three views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onClick'");
    target.ivSex = Utils.castView(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
    target.etInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'etInfoPhone'", EditText.class);
    target.etInfoIdcard = Utils.findRequiredViewAsType(source, R.id.et_info_idcard, "field 'etInfoIdcard'", EditText.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tvInfoPhone'", TextView.class);
    target.tvInfoIdcard = Utils.findRequiredViewAsType(source, R.id.tv_info_idcard, "field 'tvInfoIdcard'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identity_card, "field 'identityCard'", RelativeLayout.class);
  }

  /**
   * Fields are cleared and listeners removed before target is set to null, and that null is what
   * makes a second call throw.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.llTitle = null;
    target.ivInfoPic = null;
    target.tvSex = null;
    target.submit = null;
    target.ivSex = null;
    target.etInfoName = null;
    target.etInfoPhone = null;
    target.etInfoIdcard = null;
    target.tvInfoName = null;
    target.tvInfoPhone = null;
    target.tvInfoIdcard = null;
    target.llContainer = null;
    target.identityCard = null;

    // Removing the listeners ends each view's hold on the captured target, so the views no longer
    // keep the activity reachable through them.
    infoPicView.setOnClickListener(null);
    infoPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sexView.setOnClickListener(null);
    sexView = null;

    this.target = null;
  }
}
