/*
 * Debounced click handler for the search list fragment's bound views; each accepted click goes to
 * the fragment's onClicked, and the stored binding is not read here.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchListClickListener extends DebouncingOnClickListener {
    final SearchListFragment_ViewBinding binding;
    final SearchListFragment fragment;

    SearchListClickListener(SearchListFragment_ViewBinding binding, SearchListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicked(view);
    }
}
