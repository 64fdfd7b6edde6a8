package com.pq.zc.center.view;

import android.content.Context;

import com.pq.zc.center.R;

/** The header on the pink ground. */
public class MyHeaderStyle3View extends MyHeaderView {
    public MyHeaderStyle3View(Context context) {
        // This has the same layout and bindings as the red header; only the background differs.
        super(context, R.color.pinkb);
    }
}
