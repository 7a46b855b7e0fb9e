/*
 * A ListView styled for a small overlay list: white, hidden at first, with no dividers, scroll bar
 * or selection highlight. It sets its own RelativeLayout parameters of 150 px width, left-aligned
 * and centred with a 20dp left margin. setStripAdapter installs an adapter and, for more than five
 * rows, fixes the height at five and a half row heights by measuring the first row.
 */
package com.evvaro.baiduditu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class StripListView extends ListView {


    /**
     * Kept as a field so setStripAdapter can change the height of the same parameters that
     * applyStyle installed.
     */
    RelativeLayout.LayoutParams layoutParams;

    public StripListView(Context context) {
        super(context);
        applyStyle(context);
    }

    public StripListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public StripListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(context);
    }

    public void setStripAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);

        // With five rows or fewer the height is not touched here.
        if (adapter.getCount() > 5) {
            // Builds row 0 with no recycled view, only to measure it.
            View view = adapter.getView(0, null, this);
            // A measure spec of 0 is UNSPECIFIED, so the row reports its natural size.
            view.measure(0,0);
            // A measured row of 80 px gives 80 * 5.5 = 440 px, showing five full rows and half of
            // a sixth.
            layoutParams.height = (int) (view.getMeasuredHeight() * 5.5 );
            requestLayout();
        }
    }

    private void applyStyle(Context context) {

        this.setId(0);
        this.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // Starts GONE, so callers must make it visible to show it.
        this.setVisibility(View.GONE);
        this.setDividerHeight(0);
        this.setVerticalScrollBarEnabled(false);
        this.setScrollingCacheEnabled(false);
        this.setCacheColorHint(Color.TRANSPARENT);
        this.setCacheColorHint(Color.TRANSPARENT);
        // An empty drawable as selector means pressed or focused rows draw no highlight.
        this.setSelector(new Drawable() {
            @Override
            public void draw(Canvas canvas) {

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        });
        // Width is 150 raw pixels; these rules only take effect inside a RelativeLayout parent.
        layoutParams = new RelativeLayout.LayoutParams(150, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(StripItem.dpToPx(context, 20), 0, 0, 0);
        this.setLayoutParams(layoutParams);

    }


}
