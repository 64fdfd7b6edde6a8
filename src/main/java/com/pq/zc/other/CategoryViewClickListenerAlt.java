package com.pq.zc.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as CategoryViewClickListener, for a second bound view.
 */
class CategoryViewClickListenerAlt extends DebouncingOnClickListener {
  final CategoryFragment_ViewBinding bindingRef;

  final CategoryFragment fragment;

  CategoryViewClickListenerAlt(CategoryFragment_ViewBinding binding, CategoryFragment fragment) {
    this.bindingRef = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
