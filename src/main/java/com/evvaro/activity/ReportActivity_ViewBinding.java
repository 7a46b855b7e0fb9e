/*
 * Wires ReportActivity's layout into the activity's annotated fields and sends clicks from six
 * views (submit, checkbox, yes/no chooser, and the type, date and address icons) to its single
 * onClick, which switches on the view id. Each clickable view is also kept in its own field so
 * unbind can detach its listener; the remaining views are only looked up by type. unbind nulls
 * every field the constructor set and may run once.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields match the six ids in ReportActivity's OnClick list; each is non-null when
   * unbind runs because the constructor either assigns it or throws.
   */
  private View viewTvSubmit;

  private View viewIvCheckbox;

  private View viewIvSex;

  private View viewEtReportType;

  private View viewEtReportDate;

  private View viewEtReportAdds;

  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView instead of one typed lookup because the
    // untyped view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    viewTvSubmit = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    // The description names the activity's field cbCheckbox while the id is iv_checkbox, so a
    // missing-view error reports that field name.
    view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'cbCheckbox' and method 'onClick'");
    target.cbCheckbox = Utils.castView(view, R.id.iv_checkbox, "field 'cbCheckbox'", ImageView.class);
    viewIvCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", EditText.class);
    target.etReportNameNum = Utils.findRequiredViewAsType(source, R.id.et_report_nameNum, "field 'etReportNameNum'", EditText.class);
    target.etReportPhone = Utils.findRequiredViewAsType(source, R.id.et_report_phone, "field 'etReportPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onClick'");
    target.ivSex = Utils.castView(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    viewIvSex = view;
    // All six listeners forward to the same onClick, so the activity's switch on the view id is
    // what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_report_type, "field 'etReportType' and method 'onClick'");
    target.etReportType = Utils.castView(view, R.id.et_report_type, "field 'etReportType'", ImageView.class);
    viewEtReportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_report_date, "field 'etReportDate' and method 'onClick'");
    target.etReportDate = Utils.castView(view, R.id.et_report_date, "field 'etReportDate'", ImageView.class);
    viewEtReportDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportAdds = Utils.findRequiredViewAsType(source, R.id.tv_report_adds, "field 'tvReportAdds'", TextView.class);
    target.tvCheckBox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tvCheckBox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_report_adds, "field 'etReportAdds' and method 'onClick'");
    target.etReportAdds = Utils.castView(view, R.id.et_report_adds, "field 'etReportAdds'", ImageView.class);
    viewEtReportAdds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAdds = Utils.findRequiredViewAsType(source, R.id.et_detailed_adds, "field 'etDetailedAdds'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvSubmit = null;
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.cbCheckbox = null;
    target.etReportName = null;
    target.etReportNameNum = null;
    target.etReportPhone = null;
    target.ivSex = null;
    target.tvSex = null;
    target.tvReportType = null;
    target.etReportType = null;
    target.tvReportDate = null;
    target.etReportDate = null;
    target.tvReportAdds = null;
    target.tvCheckBox = null;
    target.etReportAdds = null;
    target.etDetailedAdds = null;

    // Listener removal uses only the binding's own view references, so nulling the activity's
    // fields first does not affect it.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvCheckbox.setOnClickListener(null);
    viewIvCheckbox = null;
    viewIvSex.setOnClickListener(null);
    viewIvSex = null;
    viewEtReportType.setOnClickListener(null);
    viewEtReportType = null;
    viewEtReportDate.setOnClickListener(null);
    viewEtReportDate = null;
    viewEtReportAdds.setOnClickListener(null);
    viewEtReportAdds = null;

    // With target cleared, the binding holds no reference to the activity.
    this.target = null;
  }
}
