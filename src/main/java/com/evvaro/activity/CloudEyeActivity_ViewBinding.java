/*
 * Attaches the views of the CloudEyeActivity layout to the activity's fields, and routes clicks
 * from its three tab containers and the search icon to the activity's onClick. All of the work
 * happens in the constructor, which must receive a root view holding every id listed.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.SimpleViewPager;

public class CloudEyeActivity_ViewBinding<T extends CloudEyeActivity> implements Unbinder {
    /**
     * The activity whose package-visible fields this binder fills and whose onClick receives the
     * forwarded clicks.
     */
    protected T target;

    /**
     * The four views that are given click listeners below.
     */
    private View locusClickView;
    private View statusClickView;
    private View dataClickView;
    private View questClickView;

    public CloudEyeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and checks its type. A missing or
        // mistyped view makes it throw, with the quoted description in the message, so the
        // activity never receives a null field.
        target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        target.tvDivTab1 = Utils.findRequiredViewAsType(source, R.id.tv_div_tab1, "field 'tvDivTab1'", TextView.class);
        // Clickable views are found first as a plain View and then cast, so one lookup serves both
        // the field and the listener. The description names both uses for the error message.
        View vrl_cloud_eye_Locus = Utils.findRequiredView(source, R.id.rl_cloud_eye_Locus, "field 'rlCloudEyeLocus' and method 'onClick'");
        target.rlCloudEyeLocus = Utils.castView(vrl_cloud_eye_Locus, R.id.rl_cloud_eye_Locus, "field 'rlCloudEyeLocus'", RelativeLayout.class);
        locusClickView = vrl_cloud_eye_Locus;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap runs onClick once. The view id then selects the branch
        // inside the activity.
        locusClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDivTab2 = Utils.findRequiredViewAsType(source, R.id.tv_div_tab2, "field 'tvDivTab2'", TextView.class);
        View vrl_cloud_eye_status = Utils.findRequiredView(source, R.id.rl_cloud_eye_status, "field 'rlCloudEyeStatus' and method 'onClick'");
        target.rlCloudEyeStatus = Utils.castView(vrl_cloud_eye_status, R.id.rl_cloud_eye_status, "field 'rlCloudEyeStatus'", RelativeLayout.class);
        statusClickView = vrl_cloud_eye_status;
        statusClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDivTab3 = Utils.findRequiredViewAsType(source, R.id.tv_div_tab3, "field 'tvDivTab3'", TextView.class);
        View vrl_cloud_eye_data = Utils.findRequiredView(source, R.id.rl_cloud_eye_data, "field 'rlCloudEyeData' and method 'onClick'");
        target.rlCloudEyeData = Utils.castView(vrl_cloud_eye_data, R.id.rl_cloud_eye_data, "field 'rlCloudEyeData'", RelativeLayout.class);
        dataClickView = vrl_cloud_eye_data;
        dataClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etCloudQuest = Utils.findRequiredViewAsType(source, R.id.et_cloud_quest, "field 'etCloudQuest'", EditText.class);
        View viv_cloud_quest = Utils.findRequiredView(source, R.id.iv_cloud_quest, "field 'ivCloudQuest' and method 'onClick'");
        target.ivCloudQuest = Utils.castView(viv_cloud_quest, R.id.iv_cloud_quest, "field 'ivCloudQuest'", ImageView.class);
        questClickView = viv_cloud_quest;
        questClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout must declare vp_ecar as a SimpleViewPager or a subclass of it, otherwise the
        // type check throws.
        target.vpEcar = Utils.findRequiredViewAsType(source, R.id.vp_ecar, "field 'vpEcar'", SimpleViewPager.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {

    }
}
