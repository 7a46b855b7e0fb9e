/*
 * A frame holding a 45dp-high horizontal row with one centred, single-line TextView on a
 * translucent gray background. Each constructor runs the same initLayout, so the view looks the
 * same whether built in code or inflated from XML. Callers set the text through setText or change
 * the view through getTextView. dpToPx is shared with StripListView for density-based sizes.
 */
package com.evvaro.baiduditu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StripItem extends FrameLayout {
    /**
     * Fully opaque gray with each channel at 0xbe (190).
     */
    public static final int solidGrayColor = Color.argb(0xff, 0xbe, 0xbe, 0xbe);
    /**
     * Alpha 155 of 255 makes this light gray about 61% opaque, so content behind shows through.
     */
    public static final int translucentGrayColor = Color.argb(155, 211, 211, 211);

    private TextView textView;

    public TextView getTextView() {
        return textView;
    }


    public StripItem(Context context) {
        super(context);
        initLayout();
    }

    public StripItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public StripItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * The TextView must exist before setText or getTextView is used, which is why each constructor
     * calls this.
     */
    private void initLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // Full width and 45dp high, converted to pixels for the current screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(getContext(), 45));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, lp);
        //绑定数据的textView
        textView = new TextView(getContext());
        // Long text stays on one line and is cut with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // Padding is 20 raw pixels on each side, not scaled by density.
        textView.setPadding(20, 20, 20, 20);
        textView.setBackgroundColor(translucentGrayColor);
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(textView, pp);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 45dp at density 1.5 gives 67.5 + 0.5 = 68 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
