/*
 * A Dialog that builds its whole view in onCreate: a vertical LinearLayout with a ProgressBar
 * above a label, on a translucent black rounded background, with sizes given in dp through the
 * display density.
 */
package com.evvaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark rounded box with a spinner and "加载中…", built in code. Shown by
 * DialogUtils.showLoadingDialog and closed by the caller with dismiss().
 */
public class IOSLoadingDialog extends Dialog {

    public IOSLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 20 dp in pixels, so at density 2.0 the padding is 40 px.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB: an alpha of 0xCC is 204 of 255, which makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar);

        TextView textView = new TextView(getContext());
        textView.setText("加载中…");
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(textView);

        setContentView(layout);
        // Makes the window background transparent, so only the rounded box shows and not the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close the dialog, but the back key still can, because setCancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
    }
}
