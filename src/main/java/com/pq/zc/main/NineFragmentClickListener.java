/*
 * Debounced click listener that calls NineFragment.onViewClicked for each accepted click; the view
 * is not passed on, so every view it is attached to triggers the same action.
 */
package com.pq.zc.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NineFragmentClickListener extends DebouncingOnClickListener {
    final NineFragment_ViewBinding binding;
    final NineFragment fragment;

    NineFragmentClickListener(NineFragment_ViewBinding binding, NineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
