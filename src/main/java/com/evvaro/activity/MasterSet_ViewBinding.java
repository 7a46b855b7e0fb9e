/*
 * Butter Knife binding for MasterSet. It finds each bound view by id, and for the four ids in
 * MasterSet's @OnClick it also keeps the view and routes its clicks to target.onClick through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. unbind
 * clears the fields, removes those four listeners and drops the kept views, and calling it a
 * second time throws.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterSet_ViewBinding<T extends MasterSet> implements Unbinder {
  protected T target;

  /**
   * The four View fields are kept so unbind can still remove each click listener after the
   * target's own fields are nulled.
   */
  private View leftTitlebarView;

  private View infoPicView;

  private View registerAddressView;

  private View submitView;

  public MasterSet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string appears only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
    // castView checks that the found view is an ImageView, matching the field's declared type.
    target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    leftTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_pic, "field 'ivInfoPic' and method 'onClick'");
    target.ivInfoPic = Utils.castView(view, R.id.iv_info_pic, "field 'ivInfoPic'", ImageView.class);
    infoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReportAdds = Utils.findRequiredViewAsType(source, R.id.tv_report_adds, "field 'tvReportAdds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_registerM_address, "field 'etRegisterMAddress' and method 'onClick'");
    // Bound as an ImageView to match MasterSet's field type, even though its id name suggests a
    // text field.
    target.etRegisterMAddress = Utils.castView(view, R.id.et_registerM_address, "field 'etRegisterMAddress'", ImageView.class);
    registerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRegisterMUser = Utils.findRequiredViewAsType(source, R.id.et_registerM_user, "field 'etRegisterMUser'", EditText.class);
    target.etRegisterMBank = Utils.findRequiredViewAsType(source, R.id.et_registerM_bank, "field 'etRegisterMBank'", EditText.class);
    target.etRegisterMBankNum = Utils.findRequiredViewAsType(source, R.id.et_registerM_bankNum, "field 'etRegisterMBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.ivInfoPic = null;
    target.tvReportAdds = null;
    target.etRegisterMAddress = null;
    target.etRegisterMUser = null;
    target.etRegisterMBank = null;
    target.etRegisterMBankNum = null;
    target.submit = null;

    // Listeners are detached through the views kept in this binding, since the target fields were
    // already set to null above.
    leftTitlebarView.setOnClickListener(null);
    leftTitlebarView = null;
    infoPicView.setOnClickListener(null);
    infoPicView = null;
    registerAddressView.setOnClickListener(null);
    registerAddressView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
