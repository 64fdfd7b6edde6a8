package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The inner list of a ParentRecyclerView, which hands it the vertical drags it should scroll.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    /**
     * ParentRecyclerView finds this list by its type, so it must be this class, not a plain
     * RecyclerView.
     */
    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
