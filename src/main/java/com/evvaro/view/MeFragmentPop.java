/*
 * Builds a small popup from pop_layout2 whose two entries are labelled for changing the password
 * and logging out, both wired to the caller's click listener. The window is sized from the screen
 * at a third of its width and a fifth of its height, and is made focusable with a white
 * background. getTextView hands back those two entries so the caller can match the clicked view.
 */
package com.evvaro.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow with the change-password and logout entries
 */
public class MeFragmentPop extends PopupWindow {
    private View mView;
    public TextView tab1;
    public TextView tab2;
    public TextView tab3;
    public TextView tab4;

    @SuppressWarnings("deprecation")
    public MeFragmentPop(Activity context, View.OnClickListener listener) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_layout2, null);
        tab1 = (TextView) mView.findViewById(R.id.tv_report_accident);
        tab2=(TextView)mView.findViewById(R.id.tv_report_Medical);
        tab1.setOnClickListener(listener);
        tab2.setOnClickListener(listener);
        tab1.setText("修改密码");
        tab2.setText("退出登陆");
        setContentView(mView);// 设置View
        // On a 1080×1920 screen this gives a 360 by 384 pixel window, computed once at
        // construction.
        int screenHeight = ScreenUtils.getScreenHeight(context);// 获取屏幕高度

        this.setWidth(ScreenUtils.getScreenWidth(context)/3);// 设置弹出窗口的宽
        this.setHeight(screenHeight / 5);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可
        // 设置弹出窗口的背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#FFFFFF"));
        this.setBackgroundDrawable(dw);

    }

    /**
     * get each view that are in the pop
     */
    public List<TextView> getTextView() {
        // Returns only the two entries set up in the constructor, in the same order.
        List<TextView> list = new ArrayList<TextView>();
        list.add(tab1);
        list.add(tab2);
        return list;
    }

}
