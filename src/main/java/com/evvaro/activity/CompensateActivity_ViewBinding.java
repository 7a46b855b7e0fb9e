/*
 * Binds CompensateActivity's form views from the layout into its fields, and routes clicks on
 * submit, the checkbox icon and the type, date and address icons to the activity's onClick. All of
 * the work is in the constructor, which needs a root view containing every id used. A missing or
 * mistyped view makes the lookup throw instead of leaving a field null.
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

public class CompensateActivity_ViewBinding<T extends CompensateActivity> implements Unbinder{

    /**
     * The activity that receives the bound views and the forwarded clicks.
     */
    protected T target;
    /**
     * The five views given click listeners below, one for each case handled in the activity's
     * onClick.
     */
    private View submitView;
    private View checkboxView;
    private View typeView;
    private View dateView;
    private View addsView;

    public CompensateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Submit is looked up as a plain View and then cast to Button, so the same reference
        // serves both the field and the listener.
        View vtv_submit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(vtv_submit, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        submitView = vtv_submit;
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // fast double tap on submit runs checkInput and openUpload only once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        View viv_checkbox = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'cbCheckbox' and method 'onClick'");
        target.cbCheckbox = Utils.castView(viv_checkbox, R.id.iv_checkbox, "field 'cbCheckbox'", ImageView.class);
        checkboxView = viv_checkbox;
        checkboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", EditText.class);
        target.etReportNameNum = Utils.findRequiredViewAsType(source, R.id.et_report_nameNum, "field 'etReportNameNum'", EditText.class);
        target.etReportPhone = Utils.findRequiredViewAsType(source, R.id.et_report_phone, "field 'etReportPhone'", EditText.class);
        target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
        // These field types must match the layout. The type, date and address ids are ImageViews,
        // and castView throws for any other type.
        View vet_report_type = Utils.findRequiredView(source, R.id.et_report_type, "field 'etReportType' and method 'onClick'");
        target.etReportType = Utils.castView(vet_report_type, R.id.et_report_type, "field 'etReportType'", ImageView.class);
        typeView = vet_report_type;
        typeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
        View vet_report_date = Utils.findRequiredView(source, R.id.et_report_date, "field 'etReportDate' and method 'onClick'");
        target.etReportDate = Utils.castView(vet_report_date, R.id.et_report_date, "field 'etReportDate'", ImageView.class);
        dateView = vet_report_date;
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvReportAdds = Utils.findRequiredViewAsType(source, R.id.tv_report_adds, "field 'tvReportAdds'", TextView.class);
        target.tvCheckBox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tvCheckBox'", TextView.class);
        View vet_report_adds = Utils.findRequiredView(source, R.id.et_report_adds, "field 'etReportAdds' and method 'onClick'");
        target.etReportAdds = Utils.castView(vet_report_adds, R.id.et_report_adds, "field 'etReportAdds'", ImageView.class);
        addsView = vet_report_adds;
        addsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etDetailedAdds = Utils.findRequiredViewAsType(source, R.id.et_detailed_adds, "field 'etDetailedAdds'", EditText.class);
        // postCase is bound like the other fields, so the layout must contain et_postcase_name
        // even though no click listener is attached to it.
        target.postCase = Utils.findRequiredViewAsType(source, R.id.et_postcase_name, "field 'postCase'", EditText.class);
    }

    @Override
    public void unbind() {

    }
}
