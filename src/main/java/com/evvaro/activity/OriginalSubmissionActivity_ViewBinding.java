/*
 * Wires OriginalSubmissionActivity to its layout. The constructor looks up each view by id, casts
 * it and stores it in the activity's package-visible fields. For six of them it installs a
 * debounced click listener that forwards to the activity's onClick. It keeps its own references to
 * those six views so that unbind can detach their listeners after clearing every field. unbind may
 * run once; a second call throws IllegalStateException.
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

public class OriginalSubmissionActivity_ViewBinding<T extends OriginalSubmissionActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The six View fields exist only so unbind can remove the click listeners they carry.
     */
    private View viewLeftTitlebar;

    private View viewSubmit;

    private View viewCheckbox;

    private View viewUpCheckbox;

    private View viewDate;

    private View viewAdds;

    /**
     * Each findRequiredView lookup throws with the quoted field description if the id is missing
     * from the layout, and castView throws if the view is not of the expected class.
     */
    public OriginalSubmissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button is bound here as both a field and a click source, unlike the title,
        // which is only a field.
        view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
        target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        viewLeftTitlebar = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before the
        // current one has finished dispatching, so a double tap on submit does not start two
        // uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are fetched and cast in one step and not kept locally.
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'ivCheckbox' and method 'onClick'");
        target.ivCheckbox = Utils.castView(view, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_up_checkbox, "field 'ivUpCheckbox' and method 'onClick'");
        target.ivUpCheckbox = Utils.castView(view, R.id.iv_up_checkbox, "field 'ivUpCheckbox'", ImageView.class);
        viewUpCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
        target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_adds, "field 'ivAdds' and method 'onClick'");
        target.ivAdds = Utils.castView(view, R.id.iv_adds, "field 'ivAdds'", ImageView.class);
        viewAdds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etOriginalName = Utils.findRequiredViewAsType(source, R.id.et_original_name, "field 'etOriginalName'", EditText.class);
        target.etOriginalPhone = Utils.findRequiredViewAsType(source, R.id.et_original_phone, "field 'etOriginalPhone'", EditText.class);
        target.etOrigniBz = Utils.findRequiredViewAsType(source, R.id.et_origni_bz, "field 'etOrigniBz'", EditText.class);
        target.etDetailedAdds = Utils.findRequiredViewAsType(source, R.id.et_detailed_adds, "field 'etDetailedAdds'", EditText.class);
        target.tv_switch1 = Utils.findRequiredViewAsType(source, R.id.tv_switch1, "field 'tv_switch1'", TextView.class);
        target.tv_switch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tv_switch2'", TextView.class);
        target.tv_switch3 = Utils.findRequiredViewAsType(source, R.id.tv_switch3, "field 'tv_switch3'", TextView.class);
        target.tv_switch4 = Utils.findRequiredViewAsType(source, R.id.tv_switch4, "field 'tv_switch4'", TextView.class);
        target.tv_switch5 = Utils.findRequiredViewAsType(source, R.id.tv_switch5, "field 'tv_switch5'", TextView.class);
        target.tv_switch6 = Utils.findRequiredViewAsType(source, R.id.tv_switch6, "field 'tv_switch6'", TextView.class);
        target.tv_switch7 = Utils.findRequiredViewAsType(source, R.id.tv_switch7, "field 'tv_switch7'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which the view references below would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivLeftTitlebar = null;
        target.tvCenterTitlebar = null;
        target.btSubmit = null;
        target.ivCheckbox = null;
        target.ivUpCheckbox = null;
        target.tvDate = null;
        target.ivDate = null;
        target.tvAdds = null;
        target.ivAdds = null;
        target.etOriginalName = null;
        target.etOriginalPhone = null;
        target.etOrigniBz = null;
        target.etDetailedAdds = null;
        target.tv_switch1 = null;
        target.tv_switch2 = null;
        target.tv_switch3 = null;
        target.tv_switch4 = null;
        target.tv_switch5 = null;
        target.tv_switch6 = null;
        target.tv_switch7 = null;

        viewLeftTitlebar.setOnClickListener(null);
        viewLeftTitlebar = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
        viewUpCheckbox.setOnClickListener(null);
        viewUpCheckbox = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewAdds.setOnClickListener(null);
        viewAdds = null;

        // Clearing target last marks the binding as spent.
        this.target = null;
    }
}
