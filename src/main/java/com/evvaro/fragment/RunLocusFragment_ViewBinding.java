/*
 * Generated ButterKnife binder that finds the list view by id in the inflated layout and stores it
 * in the fragment's listRunLocus field. unbind clears that field and can run only once; a second
 * call throws IllegalStateException.
 */
package com.evvaro.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.MyListView;

public class RunLocusFragment_ViewBinding<T extends RunLocusFragment> implements Unbinder {
  protected T target;

  public RunLocusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listRunLocus = Utils.findRequiredViewAsType(source, R.id.list_run_locus, "field 'listRunLocus'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRunLocus = null;

    this.target = null;
  }
}
