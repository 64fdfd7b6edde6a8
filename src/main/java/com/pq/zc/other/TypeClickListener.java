/*
 * Relays each debounced click to TypeFragment.onClick with the clicked view, so the fragment can
 * tell which bound view fired.
 */
package com.pq.zc.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListener extends DebouncingOnClickListener {
  final TypeFragment_ViewBinding binding;

  final TypeFragment fragment;

  TypeClickListener(TypeFragment_ViewBinding binding, TypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
