/*
 * Binds YPXZActivity's single field to the view with id iv_yysucceed_pic and routes its clicks to
 * the no-argument onClick, which finishes the activity. unbind detaches the listener, clears the
 * field and the target, and throws if it is called twice.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class YPXZActivity_ViewBinding<T extends YPXZActivity> implements Unbinder {
  protected T target;

  private View picView;

  public YPXZActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yysucceed_pic, "field 'ivYysucceedPic' and method 'onClick'");
    target.ivYysucceedPic = Utils.castView(view, R.id.iv_yysucceed_pic, "field 'ivYysucceedPic'", TextView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYysucceedPic = null;

    picView.setOnClickListener(null);
    picView = null;

    this.target = null;
  }
}
