// Stand-in for MPAndroidChart v3's LineChart (com.github.mikephil.charting.charts): a view that draws
// each data set of its LineData as a line through its entries, scaled so that all entries fill the
// view, with the label of each set in its colour at the top. With no data it shows
// "No chart data available.".
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        // With no entries at all, even in non-null data, this shows the no-data text, while
        // MPAndroidChart does so only when the data is null.
        if (minX > maxX) {
            textPaint.setColor(0xFFF7BD60);
            canvas.drawText("No chart data available.", getPaddingLeft(), getHeight() / 2f, textPaint);
            return;
        }
        float top = textPaint.getTextSize() * 2 + getPaddingTop();
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > minY ? maxY - minY : 1;
        float labelX = left;
        // Only lines are drawn here, with no axes, grid, entry circles or value labels, all of
        // which MPAndroidChart draws by default.
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            linePaint.setColor(set.getColor());
            for (int i = 1; i < values.size(); i++) {
                Entry a = values.get(i - 1);
                Entry b = values.get(i);
                canvas.drawLine(left + (a.getX() - minX) / spanX * width, top + (maxY - a.getY()) / spanY * height,
                        left + (b.getX() - minX) / spanX * width, top + (maxY - b.getY()) / spanY * height, linePaint);
            }
            textPaint.setColor(set.getColor());
            canvas.drawText(set.getLabel(), labelX, textPaint.getTextSize() + getPaddingTop(), textPaint);
            labelX += textPaint.measureText(set.getLabel()) + textPaint.getTextSize();
        }
    }
}
