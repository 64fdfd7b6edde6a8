/*
 * Debounced click handler for the settings-change screen that forwards each tapped view to the
 * activity's onClick method; the binding is kept but never read.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingChangeClickListener extends DebouncingOnClickListener {
  final SettingChangeActivity_ViewBinding binding;

  final SettingChangeActivity activity;

  SettingChangeClickListener(SettingChangeActivity_ViewBinding binding,
      SettingChangeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
