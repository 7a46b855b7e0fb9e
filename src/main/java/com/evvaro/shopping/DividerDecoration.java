/*
 * Draws a themed list divider after each child of a RecyclerView that uses a LinearLayoutManager,
 * and reserves room for it. getItemOffsets adds a gap after every item equal to the drawable's
 * intrinsic height (vertical) or width (horizontal). onDraw paints the divider into that gap,
 * clamped to the parent's padded area. Both paths call getOrientation first, so a layout manager
 * of another kind makes them throw.
 */
package com.evvaro.shopping;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-attribute array for obtainStyledAttributes, so the resolved drawable is read back
     * at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DividerDecoration(final Context context) {
        // Resolves the theme's listDivider drawable and keeps it. recycle then releases the
        // TypedArray, which is no longer needed once the drawable is held.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    private int getOrientation(final RecyclerView parent) {
        try {
            // For a layout manager that is not a LinearLayoutManager, this cast throws; the
            // ClassCastException is rethrown as an IllegalStateException with a clearer message.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } catch (final ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(final Canvas c, final RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin but never above the top
            // padding, and its bottom is clamped to the padded bottom. Example: child bottom 200,
            // bottomMargin 8, top padding 16 and a divider 2 high give the bounds 208 to 210.
            final int topBound = Math.max(top, child.getBottom() + params.bottomMargin);
            final int bottomBound = Math.min(bottom, topBound + divider.getIntrinsicHeight());
            divider.setBounds(left, topBound, right, bottomBound);
            divider.draw(c);
        }
    }

    public void drawHorizontal(final Canvas c, final RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This is the horizontal mirror of drawVertical: the divider starts past the child's
            // right margin and is clamped to the padded left and right edges.
            final int leftBound = Math.max(left, child.getRight() + params.rightMargin);
            final int rightBound = Math.min(right, leftBound + divider.getIntrinsicWidth());
            divider.setBounds(leftBound, top, rightBound, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets a trailing gap exactly as large as the
            // divider, and drawVertical or drawHorizontal fills that gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
