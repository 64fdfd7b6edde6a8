/*
 * Forwards a click to H5Activity.onClick; as a Butter Knife debouncing listener, it ignores clicks
 * that arrive in quick succession.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ClickListener extends DebouncingOnClickListener {
    final H5Activity_ViewBinding binding;

    final H5Activity activity;

    H5ClickListener(H5Activity_ViewBinding binding, H5Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
