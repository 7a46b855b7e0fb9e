/*
 * Binds RunLocusActivity's map view, its two time check boxes and the title-bar back image by id,
 * and fails at bind time if any id is missing from the layout. It attaches no listeners, so the
 * activity wires its own clicks; unbind nulls the four fields once and throws on a second call.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvaro.R;

public class RunLocusActivity_ViewBinding<T extends RunLocusActivity> implements Unbinder {
  protected T target;

  public RunLocusActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The MapView is only bound here; the activity makes its lifecycle calls.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view_run_locus, "field 'mMapView'", MapView.class);
    target.cb_start_time = Utils.findRequiredViewAsType(source, R.id.cb_run_locus_start_time, "field 'cb_start_time'", CheckBox.class);
    target.cb_end_time = Utils.findRequiredViewAsType(source, R.id.cb_run_locus_end_time, "field 'cb_end_time'", CheckBox.class);
    target.iv_topleft_title = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'iv_topleft_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.cb_start_time = null;
    target.cb_end_time = null;
    target.iv_topleft_title = null;
  }
}
