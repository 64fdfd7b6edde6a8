/*
 * Debounced click listener that passes each accepted click on to MaterialActivity.onClick with the
 * clicked view, so that method tells the views apart.
 */
package com.pq.zc.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaterialActivityClickListener extends DebouncingOnClickListener {
    final MaterialActivity_ViewBinding binding;
    final MaterialActivity activity;

    MaterialActivityClickListener(MaterialActivity_ViewBinding binding, MaterialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
