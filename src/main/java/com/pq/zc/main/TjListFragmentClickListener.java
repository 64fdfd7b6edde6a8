/*
 * Passes debounced clicks on TjListFragment's bound views to its onClicked, along with the view,
 * so one method can tell the views apart.
 */
package com.pq.zc.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TjListFragmentClickListener extends DebouncingOnClickListener {
  final TjListFragment_ViewBinding binding;
  final TjListFragment fragment;

  TjListFragmentClickListener(TjListFragment_ViewBinding binding, TjListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
