/*
 * Draws one rounded bar at the bottom of the view, with its ends interpolated between the current
 * rect and the next one by the pager offset. CommonNavigator feeds it the rects after each layout
 * and the page position while scrolling. Each call stores its values and invalidates, and onDraw
 * does all the work.
 */
package com.pq.zc.core.view.indicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.pq.zc.core.view.indicator.base.IPagerIndicator;

import java.util.List;

/**
 * A line along the bottom under the current title, sliding between titles as the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    /**
     * Defaults to a single black colour; an empty array makes onDraw draw nothing.
     */
    private int[] mColors = {Color.BLACK};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mTitles;
    private List<Rect> mContents;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The line defaults to 3 dp tall, with square corners because mRoundRadius starts at 0.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * Page n is drawn in colors[n % colors.length].
     */
    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titles, List<Rect> contents) {
        // Stored as given; a null or empty list for the chosen mode makes onDraw skip drawing.
        mTitles = titles;
        mContents = contents;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> rects = mMode == MODE_WRAP_CONTENT ? mContents : mTitles;
        if (rects == null || rects.isEmpty() || mColors == null || mColors.length == 0) {
            return;
        }
        // The position is clamped into the list. On the last title next equals current, so the
        // offset no longer moves the line.
        int index = Math.max(0, Math.min(mPosition, rects.size() - 1));
        Rect current = rects.get(index);
        Rect next = rects.get(Math.min(index + 1, rects.size() - 1));
        // Both ends move from the current rect towards the next one by the scroll offset.
        float left = current.left + (next.left - current.left) * mOffset;
        // For titles spanning 0-100 and 100-250 at offset 0.5, the line runs from 50 to 175.
        float right = current.right + (next.right - current.right) * mOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        // The colour follows index only, so it changes in one step when the position advances
        // rather than blending.
        mPaint.setColor(mColors[index % mColors.length]);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
