// Stand-in for MPAndroidChart v3's CombinedChart (com.github.mikephil.charting.charts). The app only
// lays it out and never gives it data, so it is a view that shows the library's empty-chart text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CombinedChart extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
        textPaint.setColor(0xFFF7BD60);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFF7BD60);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text starts at the left padding, while MPAndroidChart centres its no-data text in
        // the chart.
        canvas.drawText("No chart data available.", getPaddingLeft(), getHeight() / 2f, textPaint);
    }
}
