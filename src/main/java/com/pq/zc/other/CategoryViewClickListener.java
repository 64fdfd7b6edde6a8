/*
 * Relays a debounced click on a bound view to CategoryFragment.onViewClicked without passing the
 * view, so every view it is attached to triggers the same handler.
 */
package com.pq.zc.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryViewClickListener extends DebouncingOnClickListener {
  final CategoryFragment_ViewBinding bindingRef;

  final CategoryFragment fragment;

  CategoryViewClickListener(CategoryFragment_ViewBinding binding, CategoryFragment fragment) {
    this.bindingRef = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
