/*
 * Generated ButterKnife binder that finds the two chart views and both time text views in the
 * inflated layout and writes them into the fragment's fields. Each time view gets a
 * DebouncingOnClickListener that forwards to target.onClick. The view is also kept in
 * startTimeView or stopTimeView so that unbind can remove its listener. unbind nulls every bound
 * field, clears both listeners, and throws IllegalStateException if called a second time.
 */
package com.evvaro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

public class UpPlateDataFragment_ViewBinding<T extends UpPlateDataFragment> implements Unbinder {
  protected T target;

  private View startTimeView;

  private View stopTimeView;

  public UpPlateDataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.combineChart = Utils.findRequiredViewAsType(source, R.id.combineChart, "field 'combineChart'", CombinedChart.class);
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_upPlate_startTime, "field 'tvUpPlateStartTime' and method 'onClick'");
    target.tvUpPlateStartTime = Utils.castView(view, R.id.tv_upPlate_startTime, "field 'tvUpPlateStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upPlate_stopTime, "field 'tvUpPlateStopTime' and method 'onClick'");
    target.tvUpPlateStopTime = Utils.castView(view, R.id.tv_upPlate_stopTime, "field 'tvUpPlateStopTime'", TextView.class);
    stopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.combineChart = null;
    target.tvUpPlateStartTime = null;
    target.tvUpPlateStopTime = null;
    target.lineChart = null;

    // Listeners are detached as well as fields nulled, so the views no longer hold a reference
    // back to the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    stopTimeView.setOnClickListener(null);
    stopTimeView = null;

    this.target = null;
  }
}
