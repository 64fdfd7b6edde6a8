package com.pq.zc.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose bottom edge bows down in an arc: background and children are cut to a
 * shape whose sides end arcDepth above the bottom and whose middle reaches the bottom.
 */
public class ArcLayout extends FrameLayout {

    private final Path mPath = new Path();

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc takes the bottom fifth of the height.
        float arcDepth = h / 5f;
        // Rebuilt on every size change so the clip matches the view. E.g. w 300, h 500: the sides
        // end at y 400, the control point is (150, 600), and the curve's middle reaches y 500.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h - arcDepth);
        // A control point arcDepth below the bottom puts the curve's middle exactly on it.
        mPath.quadTo(w / 2f, h + arcDepth, 0, h - arcDepth);
        mPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        // Clipping in draw rather than onDraw cuts the background as well as the children. The
        // save and restore keep the clip off later drawing.
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
