package com.pq.zc.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the register screen's password field: its clear icon shows only while there is text to
 * clear.
 */
class PswWatcher implements TextWatcher {
    final RegisterActivity activity;

    PswWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so a field emptied by code or by hand also hides the icon.
        activity.pswClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
