package com.pq.zc.center.view;

import android.content.Context;

import com.pq.zc.center.R;

/** The header on the orange ground. */
public class MyHeaderStyle2View extends MyHeaderView {
    public MyHeaderStyle2View(Context context) {
        // This has the same layout and bindings as the red header; only the background differs.
        super(context, R.color.orange);
    }
}
