/*
 * Binds LoginActivity. The constructor looks up each view by id inside source and casts it into
 * the activity's field. For the six clickable views it also keeps the view and attaches its own
 * LoginClickListener. phone and psw are only looked up. unbind may run once after the constructor:
 * it nulls the activity's fields and removes every listener, so neither side keeps the other
 * alive.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of LoginActivity and sends the clicks of back, SMS, login type, login, register
 * and forgot password to onClicked. unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the binding as
     * cleared.
     */
    private LoginActivity target;
    /**
     * These are kept only so unbind can remove the click listener from each one.
     */
    private View backView;
    private View smsView;
    private View typeView;
    private View loginView;
    private View registerView;
    private View forgetView;

    /**
     * Touches views, so it is meant for the main thread.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.login_back, "field 'mBack' and method 'onClicked'");
        // castView throws when the found view is not of the given class.
        target.mBack = Utils.castView(view, R.id.login_back, "field 'mBack'", ImageView.class);
        backView = view;
        // Each clickable view gets a separate listener instance, and all of them forward to
        // target.onClicked.
        view.setOnClickListener(new LoginClickListener(this, target));
        // findRequiredViewAsType does the lookup and the cast in one step; these fields get no
        // listener.
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
        target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_sms_get, "field 'smsSend' and method 'onClicked'");
        target.smsSend = Utils.castView(view, R.id.login_sms_get, "field 'smsSend'", TextView.class);
        smsView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_type, "field 'typeSwitch' and method 'onClicked'");
        target.typeSwitch = Utils.castView(view, R.id.login_type, "field 'typeSwitch'", TextView.class);
        typeView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_register, "field 'register' and method 'onClicked'");
        target.register = Utils.castView(view, R.id.login_register, "field 'register'", TextView.class);
        registerView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_forget, "field 'forget' and method 'onClicked'");
        target.forget = Utils.castView(view, R.id.login_forget, "field 'forget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any later use from the activity fails at once.
        target.mBack = null;
        target.phone = null;
        target.psw = null;
        target.smsSend = null;
        target.typeSwitch = null;
        target.loginBtn = null;
        target.register = null;
        target.forget = null;

        // The listener goes first, then the reference, for each of the six views.
        backView.setOnClickListener(null);
        backView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
    }
}
