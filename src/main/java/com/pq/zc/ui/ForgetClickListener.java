package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the password-reset screen's back, send-code or submit view to its onClick.
 */
class ForgetClickListener extends DebouncingOnClickListener {
    /**
     * Never read in this class; unbind on the binding is what detaches this listener.
     */
    final ForgetPSDActivity_ViewBinding binding;

    final ForgetPSDActivity activity;

    ForgetClickListener(ForgetPSDActivity_ViewBinding binding, ForgetPSDActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener has already dropped clicks that came in while another was pending,
     * so onClick runs once per tap.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
