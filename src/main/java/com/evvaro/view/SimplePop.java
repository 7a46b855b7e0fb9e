/*
 * Builds a full-width popup from pop_layout with four report-type entries, each wired to the
 * caller's click listener. When opened from ReportActivity, it relabels the first three entries
 * and hides the fourth; otherwise the layout's own labels stay. The window is focusable, animated
 * with the SimplePop style and given a white background. getTextView returns all four entries in
 * order, including the hidden one.
 */
package com.evvaro.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.activity.ReportActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * bottom press to show the PopupWindow with report type
 */
public class SimplePop extends PopupWindow {
    private View mView;
    public TextView tab1;
    public TextView tab2;
    public TextView tab3;
    public TextView tab4;

    @SuppressWarnings("deprecation")
    public SimplePop(Activity context, View.OnClickListener listener) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_layout, null);
        tab1 = (TextView) mView.findViewById(R.id.tv_report_accident);
        tab2=(TextView)mView.findViewById(R.id.tv_report_Medical);
        tab3=(TextView)mView.findViewById(R.id.tv_report_estate);
        tab4=(TextView)mView.findViewById(R.id.tv_report_maintain);
        tab1.setOnClickListener(listener);
        tab2.setOnClickListener(listener);
        tab3.setOnClickListener(listener);
        tab4.setOnClickListener(listener);

        // The check matches any ReportActivity instance, including subclasses, which get the
        // relabelled set too.
        if(context instanceof ReportActivity){
            tab1.setText("驾驶人意外险");
            tab2.setText("第三方责任险");
            tab3.setText("车损险");
            tab4.setVisibility(View.GONE);
        }

        setContentView(mView);// 设置View

        // Width fills the parent and height wraps the entries, so hiding the fourth entry shrinks
        // the window instead of leaving empty space.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可
        // 设置动画效果
        this.setAnimationStyle(R.style.SimplePop);
        // 设置弹出窗口的背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(dw);

    }

    /**
     * get each view that are in the pop
     */
    public List<TextView> getTextView() {
        // tab4 is in the list even when it is hidden under ReportActivity, so callers matching
        // clicked views against this list still get four entries.
        List<TextView> list = new ArrayList<TextView>();
        list.add(tab1);
        list.add(tab2);
        list.add(tab3);
        list.add(tab4);
        return list;
    }

}
