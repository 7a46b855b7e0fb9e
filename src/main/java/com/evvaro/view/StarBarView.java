/*
 * Draws five stars from one shared Path. onMeasure sizes the row from the star size and spacing in
 * dp. onDraw draws each star grey and then clips its filled share in the fill colour. onTouchEvent
 * turns a finger position into a whole-star rating through setStarRating, which clamps the value
 * and redraws.
 */
package com.evvaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, filled up to the rating (0 to 5, fractions fill part of a star). A touch
 * or drag sets the rating to the star under the finger; the enabled state does not matter, a
 * read-only bar is covered by a view that takes the touches.
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;

    private float starRating;
    private int starSize;
    private int starSpacing;
    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (24 * density);
        starSpacing = (int) (6 * density);
        emptyPaint.setColor(Color.LTGRAY);
        fullPaint.setColor(0xFFFFB300);
    }

    public void setStarRating(float rating) {
        // Clamps to 0 through 5, so 7 becomes 5 and -1 becomes 0; invalidate then schedules
        // onDraw.
        starRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2.0 the stars are 48 px with 12 px gaps: 5 * 48 + 4 * 12 = 288 px, plus
        // padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize keeps this size unless the parent's spec sets an exact size or a smaller
        // maximum.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            float top = getPaddingTop();
            makeStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // The share of star i to fill: a rating of 3.5 fills stars 0 to 2 fully, half of star
            // 3 and none of star 4.
            float fill = Math.max(0, Math.min(1, starRating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the filled star up to fill times its width from the left, so the
                // grey star stays visible to the right of it.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star in the square of side starSize at left, top. */
    private void makeStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        // Ten points alternate between the outer and the inner radius every 36 degrees, starting
        // at -90 degrees, which is the top tip.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + 36 * k);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Only whole stars can be set. With 60 px per star and gap, x = 130 gives 130 / 60
                // = 2, so the rating is 3. A touch in a gap counts for the star on its left, and x
                // past the last star clamps to 5.
                setStarRating((int) (x / (starSize + starSpacing)) + 1);
                // Returning true on DOWN keeps the MOVE and UP events coming to this view.
                return true;
        }
        return super.onTouchEvent(event);
    }
}
