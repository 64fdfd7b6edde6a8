/*
 * Fills ForgetPSDActivity's view fields from a root view by resource id. It attaches click
 * listeners to the back, get-code and submit views, each forwarding to the activity through its
 * own ForgetClickListener. Butter Knife's Utils helpers throw if a required id is missing or has
 * the wrong type, so the layout must contain all eleven views. unbind undoes this once: it nulls
 * every field and detaches the three listeners, and a second call throws.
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

public class ForgetPSDActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private ForgetPSDActivity target;
    /**
     * The three click views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View backView;
    private View smsGetView;
    private View submitView;

    @UiThread
    public ForgetPSDActivity_ViewBinding(ForgetPSDActivity forgetPSDActivity, View view) {
        this.target = forgetPSDActivity;
        // The untyped lookup is used because the same view serves both as a field, via castView,
        // and as a click source.
        View back = Utils.findRequiredView(view, R.id.set_change_back, "field 'mBack' and method 'onClick'");
        forgetPSDActivity.mBack = Utils.castView(back, R.id.set_change_back, "field 'mBack'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new ForgetClickListener(this, forgetPSDActivity));
        forgetPSDActivity.title = Utils.findRequiredViewAsType(view, R.id.set_change_title, "field 'title'", TextView.class);
        forgetPSDActivity.phoneText = Utils.findRequiredViewAsType(view, R.id.set_change_phone_text, "field 'phoneText'", TextView.class);
        forgetPSDActivity.phoneEdit = Utils.findRequiredViewAsType(view, R.id.set_change_phone, "field 'phoneEdit'", EditText.class);
        forgetPSDActivity.smsText = Utils.findRequiredViewAsType(view, R.id.set_change_sms_text, "field 'smsText'", TextView.class);
        forgetPSDActivity.smsEdit = Utils.findRequiredViewAsType(view, R.id.set_change_sms, "field 'smsEdit'", EditText.class);
        View smsGet = Utils.findRequiredView(view, R.id.set_change_sms_get, "field 'smsSend' and method 'onClick'");
        forgetPSDActivity.smsSend = Utils.castView(smsGet, R.id.set_change_sms_get, "field 'smsSend'", TextView.class);
        this.smsGetView = smsGet;
        smsGet.setOnClickListener(new ForgetClickListener(this, forgetPSDActivity));
        forgetPSDActivity.newText = Utils.findRequiredViewAsType(view, R.id.set_change_powe_text, "field 'newText'", TextView.class);
        forgetPSDActivity.newEdit = Utils.findRequiredViewAsType(view, R.id.set_change_powe, "field 'newEdit'", EditText.class);
        forgetPSDActivity.altText = Utils.findRequiredViewAsType(view, R.id.set_change_alt, "field 'altText'", TextView.class);
        View submit = Utils.findRequiredView(view, R.id.set_change_sub, "field 'subtn' and method 'onClick'");
        forgetPSDActivity.subtn = Utils.castView(submit, R.id.set_change_sub, "field 'subtn'", TextView.class);
        this.submitView = submit;
        submit.setOnClickListener(new ForgetClickListener(this, forgetPSDActivity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the method clear the field first and still reset the
        // activity's fields.
        ForgetPSDActivity forgetPSDActivity = this.target;
        if (forgetPSDActivity != null) {
            this.target = null;
            forgetPSDActivity.mBack = null;
            forgetPSDActivity.title = null;
            forgetPSDActivity.phoneText = null;
            forgetPSDActivity.phoneEdit = null;
            forgetPSDActivity.smsText = null;
            forgetPSDActivity.smsEdit = null;
            forgetPSDActivity.smsSend = null;
            forgetPSDActivity.newText = null;
            forgetPSDActivity.newEdit = null;
            forgetPSDActivity.altText = null;
            forgetPSDActivity.subtn = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.smsGetView.setOnClickListener(null);
            this.smsGetView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
