/*
 * Assigns BDmapActivity's mMapView from the view with id bmapView in the given root, failing with
 * an exception if that view is missing or not a MapView. unbind clears the field and forgets the
 * target, so a second unbind throws IllegalStateException.
 */
package com.evvaro.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvaro.R;

public class BDmapActivity_ViewBinding<T extends BDmapActivity> implements Unbinder {
  protected T target;

  public BDmapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
