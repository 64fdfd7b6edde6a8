package com.pq.zc.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as TypeClickListener, for a third bound view.
 */
class TypeClickListenerAltTwo extends DebouncingOnClickListener {
  final TypeFragment_ViewBinding binding;

  final TypeFragment fragment;

  TypeClickListenerAltTwo(TypeFragment_ViewBinding binding, TypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
