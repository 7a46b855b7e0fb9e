/*
 * Looks up the six password-screen views in the source view and assigns them to an
 * EditPasswordActivity's fields. No click listeners are attached here; the activity registers its
 * own on the back icon and submit button. unbind nulls those fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> implements Unbinder {
  protected T target;

  public EditPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tv_title'", TextView.class);
    target.et_pre_password = Utils.findRequiredViewAsType(source, R.id.et_pre_password, "field 'et_pre_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a finished unbind, so this reports a repeated call instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.et_pre_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.btn_submit = null;

    this.target = null;
  }
}
