/*
 * Looks up nine views of the policy screen, namely the title bar, the policy labels, the claim
 * list and its container, and stores them on a MeWarrantyActivity; unbind nulls each of them and
 * then the target. None of these views gets a listener, so no clicks are routed here.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MeWarrantyActivity_ViewBinding<T extends MeWarrantyActivity> implements Unbinder {
  protected T target;

  public MeWarrantyActivity_ViewBinding(T target, View source) {
    // Each lookup throws an IllegalStateException naming the field when its id is absent under
    // source or the view is of another type, so construction fails as a whole instead of leaving a
    // field null.
    this.target = target;

    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvBdnum = Utils.findRequiredViewAsType(source, R.id.tv_bdnum, "field 'tvBdnum'", TextView.class);
    target.tvBdPerson = Utils.findRequiredViewAsType(source, R.id.tv_bd_person, "field 'tvBdPerson'", TextView.class);
    target.tvBdContextphone = Utils.findRequiredViewAsType(source, R.id.tv_bd_contextphone, "field 'tvBdContextphone'", TextView.class);
    target.tvBdState = Utils.findRequiredViewAsType(source, R.id.tv_bd_state, "field 'tvBdState'", TextView.class);
    target.listBd = Utils.findRequiredViewAsType(source, R.id.list_bd, "field 'listBd'", ListView.class);
    target.rl_list_view = Utils.findRequiredViewAsType(source, R.id.rl_list_view, "field 'rl_list_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.llTitle = null;
    target.tvBdnum = null;
    target.tvBdPerson = null;
    target.tvBdContextphone = null;
    target.tvBdState = null;
    target.listBd = null;
    target.rl_list_view = null;

    this.target = null;
  }
}
