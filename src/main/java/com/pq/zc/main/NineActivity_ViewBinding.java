/*
 * Binds NineActivity's nineLayout to R.id.nine_layout and nulls it in unbind. It throws if the
 * view is missing, has the wrong type, or is already unbound.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NineActivity_ViewBinding implements Unbinder {
    private NineActivity target;

    @UiThread
    public NineActivity_ViewBinding(NineActivity target, View source) {
        this.target = target;

        target.nineLayout = Utils.findRequiredViewAsType(source, R.id.nine_layout, "field 'nineLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nineLayout = null;
    }
}
