/*
 * Binds RegisterActivity. The constructor finds each view by id in source and casts it into the
 * activity's field. Six views get a RegisterClickListener that forwards to onClicked: back, the
 * two clear icons, and the agreement, privacy and login links. The last three are kept only for
 * their listener and have no field. smscode, sendSmsBtn, checkBox and reg are assigned here with
 * no listener. unbind may run once: it nulls the nine fields and detaches the six listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of RegisterActivity and sends the clicks of back, the two clear icons, the
 * agreement and privacy links and the login link to onClicked. unbind undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses its null value to refuse a second call.
     */
    private RegisterActivity target;
    /**
     * Kept only so unbind can detach each listener.
     */
    private View backView;
    private View phoneClearView;
    private View pswClearView;
    private View argumentsView;
    private View privateView;
    private View loginView;

    /**
     * Touches views, so it is meant for the main thread.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description names what
        // was being bound.
        view = Utils.findRequiredView(source, R.id.reg_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.reg_back, "field 'mBack'", ImageView.class);
        backView = view;
        // Every clickable view gets its own listener instance.
        view.setOnClickListener(new RegisterClickListener(this, target));
        target.phone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reg_phone_clear, "field 'phoneClear' and method 'onClicked'");
        target.phoneClear = Utils.castView(view, R.id.reg_phone_clear, "field 'phoneClear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        target.psw = Utils.findRequiredViewAsType(source, R.id.reg_psw, "field 'psw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reg_psw_clear, "field 'pswClear' and method 'onClicked'");
        target.pswClear = Utils.castView(view, R.id.reg_psw_clear, "field 'pswClear'", ImageView.class);
        pswClearView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        // These four are only found and cast here; no click handling is attached to them in this
        // binding.
        target.smscode = Utils.findRequiredViewAsType(source, R.id.reg_smscode, "field 'smscode'", EditText.class);
        target.sendSmsBtn = Utils.findRequiredViewAsType(source, R.id.reg_smscode_get, "field 'sendSmsBtn'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.reg_checkbox, "field 'checkBox'", CheckBox.class);
        target.reg = Utils.findRequiredViewAsType(source, R.id.reg_btn, "field 'reg'", Button.class);
        // Bound only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.reg_arguments, "method 'onClicked'");
        argumentsView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.reg_private, "method 'onClicked'");
        privateView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.reg_login, "method 'onClicked'");
        loginView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first, then each stored view loses its listener.
        target.mBack = null;
        target.phone = null;
        target.phoneClear = null;
        target.psw = null;
        target.pswClear = null;
        target.smscode = null;
        target.sendSmsBtn = null;
        target.checkBox = null;
        target.reg = null;

        // Each listener is removed before its reference is dropped.
        backView.setOnClickListener(null);
        backView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        pswClearView.setOnClickListener(null);
        pswClearView = null;
        argumentsView.setOnClickListener(null);
        argumentsView = null;
        privateView.setOnClickListener(null);
        privateView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
