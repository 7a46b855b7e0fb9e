/*
 * Attaches the list view from the inflated root to AccidentStatusFragment.listAccident and later
 * detaches it. The constructor does the lookup by id, and unbind nulls the field and the target.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;

public class AccidentStatusFragment_ViewBinding<T extends AccidentStatusFragment> implements Unbinder {
  protected T target;

  public AccidentStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listAccident = Utils.findRequiredViewAsType(source, R.id.list_accident, "field 'listAccident'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listAccident = null;

    this.target = null;
  }
}
