/*
 * Connects CheckPayActivity's annotated fields to views in the source view. For the five clickable
 * ids it also installs debounced listeners that forward to target.onClick. Those five views are
 * kept in private fields so unbind can detach their listeners after the target's fields are
 * nulled. unbind clears fields, then listeners, then the target, and a second call throws.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;
import com.evvaro.view.StarBarView;

public class CheckPayActivity_ViewBinding<T extends CheckPayActivity> implements Unbinder {
    protected T target;
    /**
     * Kept separately because unbind nulls the matching target fields before it removes the
     * listeners.
     */
    private View viewIvLeftTitlebar;
    private View viewTvBxdSelectNo;
    private View viewTvBxdSelectYes;
    private View viewBtSubmit;
    private View viewTvRight;

    public CheckPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are done as two steps, so the untyped View stays available
        // for the listener. The description string goes into the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
        target.ivLeftTitlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        viewIvLeftTitlebar = view;
        // Butterknife's debouncer drops a click that arrives before its posted re-enable has run,
        // so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvBxdnum = Utils.findRequiredViewAsType(source, R.id.tv_bxdnum, "field 'tvBxdnum'", TextView.class);
        target.tvBxdTime = Utils.findRequiredViewAsType(source, R.id.tv_bxd_time, "field 'tvBxdTime'", TextView.class);
        target.tvBxdGz = Utils.findRequiredViewAsType(source, R.id.tv_bxd_gz, "field 'tvBxdGz'", TextView.class);
        target.tvBxdAdds = Utils.findRequiredViewAsType(source, R.id.tv_bxd_adds, "field 'tvBxdAdds'", TextView.class);
        target.tvWxGz = Utils.findRequiredViewAsType(source, R.id.tv_wx_gz, "field 'tvWxGz'", TextView.class);
        target.tvWxTime = Utils.findRequiredViewAsType(source, R.id.tv_wx_time, "field 'tvWxTime'", TextView.class);
        target.tvWxState = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'tvWxState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bxd_selectNo, "field 'tvBxdSelectNo' and method 'onClick'");
        target.tvBxdSelectNo = Utils.castView(view, R.id.tv_bxd_selectNo, "field 'tvBxdSelectNo'", TextView.class);
        viewTvBxdSelectNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bxd_selectYes, "field 'tvBxdSelectYes' and method 'onClick'");
        target.tvBxdSelectYes = Utils.castView(view, R.id.tv_bxd_selectYes, "field 'tvBxdSelectYes'", TextView.class);
        viewTvBxdSelectYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Submit gets the same debounced forwarding. A double tap therefore starts startPayment
        // only once per debounce window.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.starBar = Utils.findRequiredViewAsType(source, R.id.starbar, "field 'starBar'", StarBarView.class);
        // Bound as a plain View with no cast, because the activity declares the field as View.
        target.top_star_view = Utils.findRequiredView(source, R.id.top_star_view, "field 'top_star_view'");
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_wx_money = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'tv_wx_money'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeftTitlebar = null;
        target.tvCenterTitlebar = null;
        target.llTitle = null;
        target.tvBxdnum = null;
        target.tvBxdTime = null;
        target.tvBxdGz = null;
        target.tvBxdAdds = null;
        target.tvWxGz = null;
        target.tvWxTime = null;
        target.tvWxState = null;
        target.tvBxdSelectNo = null;
        target.tvBxdSelectYes = null;
        target.btSubmit = null;
        target.starBar = null;
        target.top_star_view = null;
        target.tv_right = null;
        target.tv_wx_money = null;

        // Each listener is an anonymous class holding target. Detaching it lets the views stop
        // referencing the activity.
        viewIvLeftTitlebar.setOnClickListener(null);
        viewIvLeftTitlebar = null;
        viewTvBxdSelectNo.setOnClickListener(null);
        viewTvBxdSelectNo = null;
        viewTvBxdSelectYes.setOnClickListener(null);
        viewTvBxdSelectYes = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;

        // Cleared last, which arms the guard above.
        this.target = null;
    }
}
