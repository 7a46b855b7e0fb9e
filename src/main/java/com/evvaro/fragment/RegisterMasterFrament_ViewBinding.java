/*
 * Connects a RegisterMasterFrament to its layout. The constructor resolves each view by id into
 * the fragment's fields. For the three clickable views it also keeps the view and sets a debounced
 * listener that calls target.onClick. unbind nulls those seven fields, detaches the three
 * listeners and clears target, in that order. The binding must be unbound only once; a second call
 * finds target null and throws IllegalStateException.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

/**
 * The bound on T gives direct access to the package-private view fields of RegisterMasterFrament.
 */
public class RegisterMasterFrament_ViewBinding<T extends RegisterMasterFrament> implements Unbinder {
  protected T target;

  private View viewBtSubmit;

  private View viewTvRegisterLogin;

  private View viewGetAuthCode;

  public RegisterMasterFrament_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call and throws IllegalStateException naming
    // the field when the view is missing or has the wrong type. These views take no clicks, so
    // none is kept for unbind.
    target.etRegisterUser = Utils.findRequiredViewAsType(source, R.id.et_register_user, "field 'etRegisterUser'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterNewPwd = Utils.findRequiredViewAsType(source, R.id.et_register_new_pwd, "field 'etRegisterNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    // Clicks pass through a gate that all debounced listeners share, so a second tap before the
    // posted re-enable runs is dropped. A double tap on submit therefore registers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onClick'");
    target.tvRegisterLogin = Utils.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'", TextView.class);
    viewTvRegisterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'getAuthCode' and method 'onClick'");
    target.getAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'getAuthCode'", TextView.class);
    viewGetAuthCode = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterUser = null;
    target.etRegisterPwd = null;
    target.etRegisterNewPwd = null;
    target.btSubmit = null;
    target.tvRegisterLogin = null;
    target.authCode = null;
    target.getAuthCode = null;

    // Detaching the listeners stops views that are still alive from reaching the fragment through
    // them.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvRegisterLogin.setOnClickListener(null);
    viewTvRegisterLogin = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;

    // Nulling target last arms the guard for any further unbind.
    this.target = null;
  }
}
