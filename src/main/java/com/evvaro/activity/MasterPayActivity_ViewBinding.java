/*
 * Binds a MasterPayActivity to its layout. The constructor finds six text views and two buttons by
 * id, checks each type and stores them in the activity's fields. unbind sets the same eight fields
 * to null. No listeners are attached, so this class gives the buttons no click behaviour.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterPayActivity_ViewBinding<T extends MasterPayActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong class.
   */
  public MasterPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_master_bxdh = Utils.findRequiredViewAsType(source, R.id.tv_master_bxdh, "field 'tv_master_bxdh'", TextView.class);
    target.tv_master_yysj = Utils.findRequiredViewAsType(source, R.id.tv_master_yysj, "field 'tv_master_yysj'", TextView.class);
    target.tv_master_bxgz = Utils.findRequiredViewAsType(source, R.id.tv_master_bxgz, "field 'tv_master_bxgz'", TextView.class);
    target.tv_master_bxcx = Utils.findRequiredViewAsType(source, R.id.tv_master_bxcx, "field 'tv_master_bxcx'", TextView.class);
    target.tv_master_dj = Utils.findRequiredViewAsType(source, R.id.tv_master_dj, "field 'tv_master_dj'", TextView.class);
    target.tv_master_wxnr = Utils.findRequiredViewAsType(source, R.id.tv_master_wxnr, "field 'tv_master_wxnr'", TextView.class);
    target.btn_choice_pj = Utils.findRequiredViewAsType(source, R.id.btn_choice_pj, "field 'btn_choice_pj'", Button.class);
    target.btn_master_submit = Utils.findRequiredViewAsType(source, R.id.btn_master_submit, "field 'btn_master_submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_master_bxdh = null;
    target.tv_master_yysj = null;
    target.tv_master_bxgz = null;
    target.tv_master_bxcx = null;
    target.tv_master_dj = null;
    target.tv_master_wxnr = null;
    target.btn_choice_pj = null;
    target.btn_master_submit = null;

    // Setting target to null is what marks the binding as already cleared.
    this.target = null;
  }
}
