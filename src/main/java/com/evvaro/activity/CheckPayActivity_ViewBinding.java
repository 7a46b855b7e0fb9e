package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.evvaro.R;
import com.evvaro.view.StarBarView;

public class CheckPayActivity_ViewBinding<T extends CheckPayActivity> implements Unbinder {
    protected T target;
    private View viewIvLeftTitlebar;
    private View viewTvBxdSelectNo;
    private View viewTvBxdSelectYes;
    private View viewBtSubmit;
    private View viewTvRight;

    public CheckPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = b.a(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar' and method 'onClick'");
        target.ivLeftTitlebar = b.b(view, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
        viewIvLeftTitlebar = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCenterTitlebar = b.a(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
        target.llTitle = b.a(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvBxdnum = b.a(source, R.id.tv_bxdnum, "field 'tvBxdnum'", TextView.class);
        target.tvBxdTime = b.a(source, R.id.tv_bxd_time, "field 'tvBxdTime'", TextView.class);
        target.tvBxdGz = b.a(source, R.id.tv_bxd_gz, "field 'tvBxdGz'", TextView.class);
        target.tvBxdAdds = b.a(source, R.id.tv_bxd_adds, "field 'tvBxdAdds'", TextView.class);
        target.tvWxGz = b.a(source, R.id.tv_wx_gz, "field 'tvWxGz'", TextView.class);
        target.tvWxTime = b.a(source, R.id.tv_wx_time, "field 'tvWxTime'", TextView.class);
        target.tvWxState = b.a(source, R.id.tv_wx_state, "field 'tvWxState'", TextView.class);
        view = b.a(source, R.id.tv_bxd_selectNo, "field 'tvBxdSelectNo' and method 'onClick'");
        target.tvBxdSelectNo = b.b(view, R.id.tv_bxd_selectNo, "field 'tvBxdSelectNo'", TextView.class);
        viewTvBxdSelectNo = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = b.a(source, R.id.tv_bxd_selectYes, "field 'tvBxdSelectYes' and method 'onClick'");
        target.tvBxdSelectYes = b.b(view, R.id.tv_bxd_selectYes, "field 'tvBxdSelectYes'", TextView.class);
        viewTvBxdSelectYes = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = b.a(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = b.b(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.starBar = b.a(source, R.id.starbar, "field 'starBar'", StarBarView.class);
        target.top_star_view = b.a(source, R.id.top_star_view, "field 'top_star_view'");
        view = b.a(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = b.b(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_wx_money = b.a(source, R.id.tv_wx_money, "field 'tv_wx_money'", TextView.class);
    }

}
