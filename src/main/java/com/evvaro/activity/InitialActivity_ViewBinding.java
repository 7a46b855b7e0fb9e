/*
 * Binds InitialActivity's timeNum field to tv_time_num, requiring a TextView there, and nulls it
 * on unbind; a second unbind throws because target is already cleared.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class InitialActivity_ViewBinding<T extends InitialActivity> implements Unbinder {
  protected T target;

  public InitialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.timeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'timeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeNum = null;

    this.target = null;
  }
}
