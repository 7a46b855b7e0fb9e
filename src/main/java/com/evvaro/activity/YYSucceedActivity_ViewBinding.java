/*
 * Binds YYSucceedActivity's picture and info text views by id and sends clicks on both to its
 * onClick(View), which decides by id what to do. unbind clears both fields, removes both listeners
 * and drops the target. The target check at its start makes a repeated call throw.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class YYSucceedActivity_ViewBinding<T extends YYSucceedActivity> implements Unbinder {
  protected T target;

  /**
   * picView and infoView are held only so unbind can remove the listeners set on them.
   */
  private View picView;

  private View infoView;

  public YYSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yysucceed_pic, "field 'ivYysucceedPic' and method 'onClick'");
    // castView throws IllegalStateException unless the view with this id is a TextView.
    target.ivYysucceedPic = Utils.castView(view, R.id.iv_yysucceed_pic, "field 'ivYysucceedPic'", TextView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yysucceed_info, "field 'tvYysucceedInfo' and method 'onClick'");
    target.tvYysucceedInfo = Utils.castView(view, R.id.tv_yysucceed_info, "field 'tvYysucceedInfo'", TextView.class);
    infoView = view;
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
    // this.target is set to null at the end of unbind, so a second call fails here instead of
    // dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYysucceedPic = null;
    target.tvYysucceedInfo = null;

    picView.setOnClickListener(null);
    picView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    this.target = null;
  }
}
