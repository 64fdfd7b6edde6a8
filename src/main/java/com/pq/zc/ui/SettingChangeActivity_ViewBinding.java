/*
 * Binds the change form of SettingChangeActivity. Eight views are only found and typed. Back,
 * send-code and submit also get their own SettingChangeClickListener, built from this binding and
 * the activity. The three clickable views are kept so unbind can detach them after nulling the
 * eleven activity fields.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of SettingChangeActivity and wires the back, SMS and submit clicks to onClick.
 * unbind undoes both.
 */
public class SettingChangeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which makes a second unbind throw.
     */
    private SettingChangeActivity target;
    private View backView;
    private View smsGetView;
    private View submitView;

    @UiThread
    public SettingChangeActivity_ViewBinding(SettingChangeActivity target, View source) {
        this.target = target;

        // One local holds each clickable view while it is found, cast into the activity field and
        // given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.set_change_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.set_change_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SettingChangeClickListener(this, target));
        target.title = Utils.findRequiredViewAsType(source, R.id.set_change_title, "field 'title'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.set_change_phone_text, "field 'phoneText'", TextView.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.set_change_phone, "field 'phoneEdit'", EditText.class);
        target.smsText = Utils.findRequiredViewAsType(source, R.id.set_change_sms_text, "field 'smsText'", TextView.class);
        target.smsEdit = Utils.findRequiredViewAsType(source, R.id.set_change_sms, "field 'smsEdit'", EditText.class);
        // The send-code view is both a field and a click target, so setSmsButtonState can change
        // its text, color and clickability through smsSend.
        view = Utils.findRequiredView(source, R.id.set_change_sms_get, "field 'smsSend' and method 'onClick'");
        target.smsSend = Utils.castView(view, R.id.set_change_sms_get, "field 'smsSend'", TextView.class);
        smsGetView = view;
        view.setOnClickListener(new SettingChangeClickListener(this, target));
        // newText and newEdit use the set_change_powe ids, and the same pair serves both the
        // password and the WeChat form.
        target.newText = Utils.findRequiredViewAsType(source, R.id.set_change_powe_text, "field 'newText'", TextView.class);
        target.newEdit = Utils.findRequiredViewAsType(source, R.id.set_change_powe, "field 'newEdit'", EditText.class);
        target.altText = Utils.findRequiredViewAsType(source, R.id.set_change_alt, "field 'altText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.set_change_sub, "field 'subtn' and method 'onClick'");
        target.subtn = Utils.castView(view, R.id.set_change_sub, "field 'subtn'", TextView.class);
        submitView = view;
        view.setOnClickListener(new SettingChangeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local and the field is cleared first, so the clearing below
        // works on the local.
        SettingChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.title = null;
        target.phoneText = null;
        target.phoneEdit = null;
        target.smsText = null;
        target.smsEdit = null;
        target.smsSend = null;
        target.newText = null;
        target.newEdit = null;
        target.altText = null;
        target.subtn = null;

        // Listeners are removed through the kept views because the activity's fields are already
        // null here.
        backView.setOnClickListener(null);
        backView = null;
        smsGetView.setOnClickListener(null);
        smsGetView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
