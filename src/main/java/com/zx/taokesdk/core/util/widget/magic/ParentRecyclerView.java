package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list holding a ChildRecyclerView in one of its items. With conflict handling on, a drag up
 * goes to the inner list once this list is at its end, and a drag down stays with the inner list
 * until that one is back at its top.
 */
public class ParentRecyclerView extends RecyclerView {
    private boolean enableConflict;
    private float lastY;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableConflict(boolean enableConflict) {
        this.enableConflict = enableConflict;
    }

    /**
     * Flings are not carried from one list into the other; each list keeps its own (the SDK turns
     * both chains off).
     */
    public void setEnableParentChain(boolean enable) {
    }

    public void setEnableChildChain(boolean enable) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (enableConflict && e.getAction() == MotionEvent.ACTION_MOVE) {
            // Screen y shrinks as the finger moves up; compared with the previous MOVE or DOWN.
            boolean up = e.getY() < lastY;
            lastY = e.getY();
            ChildRecyclerView child = findChild(this);
            // False leaves the move with the inner list: up once this list cannot scroll further,
            // down while the inner list can still scroll up.
            if (child != null && (up ? !canScrollVertically(1) : child.canScrollVertically(-1))) {
                return false;
            }
        } else if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN sets the start y even with conflict handling off, so turning it on mid-gesture
            // reads a sane direction.
            lastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    private static ChildRecyclerView findChild(ViewGroup group) {
        // Depth-first over attached children; the first ChildRecyclerView wins, null when none is
        // laid out.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ChildRecyclerView) return (ChildRecyclerView) v;
            if (v instanceof ViewGroup) {
                ChildRecyclerView c = findChild((ViewGroup) v);
                if (c != null) return c;
            }
        }
        return null;
    }
}
