/*
 * Watches a text field of RegisterActivity. Input of four or more characters sets smsEnabled to
 * true and shorter input sets it to false; for example, "123" gives false and "1234" gives true.
 * After every change it calls onSmsCodeSent.
 */
package com.pq.zc.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTextWatcher implements TextWatcher {
  final RegisterActivity activity;

  RegisterTextWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() >= 4) {
      activity. smsEnabled = true;
    } else {
      activity. smsEnabled = false;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.onSmsCodeSent();
  }
}
