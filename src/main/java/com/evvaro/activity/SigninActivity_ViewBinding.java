/*
 * Connects SigninActivity's views and clicks to its fields. The constructor looks up each required
 * view by id in source and assigns it to the target's field. For the two buttons it also installs
 * a debouncing listener that forwards to target.onClick. unbind undoes all of this exactly once,
 * and a second call throws IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class SigninActivity_ViewBinding<T extends SigninActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View registerView;

  public SigninActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.edtUserCode = Utils.findRequiredViewAsType(source, R.id.edt_user_code, "field 'edtUserCode'", EditText.class);
    target.edtPwdCode = Utils.findRequiredViewAsType(source, R.id.edt_pwd_code, "field 'edtPwdCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    // The button views are kept so that unbind can remove their listeners.
    loginView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on login reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    registerView = view;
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

    target.edtUserCode = null;
    target.edtPwdCode = null;
    target.btLogin = null;
    target.btRegister = null;

    // Removing the listeners drops their references to the target activity along with the view
    // fields above.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
