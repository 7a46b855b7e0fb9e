/*
 * Butter Knife binding that assigns MeActivity's single EditText by id and clears it on unbind; a
 * missing view or wrong type throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MeActivity_ViewBinding<T extends MeActivity> implements Unbinder {
  protected T target;

  public MeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivInfoName = Utils.findRequiredViewAsType(source, R.id.iv_info_name, "field 'ivInfoName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivInfoName = null;

    this.target = null;
  }
}
