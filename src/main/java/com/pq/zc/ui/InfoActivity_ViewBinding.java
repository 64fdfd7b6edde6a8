/*
 * Binds InfoActivity's nine view fields by id from the root view. The four clickable views, back,
 * icon, agreement and privacy, each get their own InfoViewClickListener. unbind nulls every bound
 * field, removes those four listeners and throws if the bindings were already cleared.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoActivity_ViewBinding implements Unbinder {
    private InfoActivity target;
    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View viewInfoBack;
    private View viewInfoIcon;
    private View viewInfoAgreement;
    private View viewInfoPrivacy;

    @UiThread
    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and castView throws when the view is of
        // the wrong type; the quoted text names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.info_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.info_back, "field 'mBack'", ImageView.class);
        this.viewInfoBack = view;
        // Each clickable view gets its own listener instance built from this binding and the
        // activity.
        view.setOnClickListener(new InfoViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.info_icon, "field 'mIcon' and method 'onClick'");
        target.mIcon = Utils.castView(view, R.id.info_icon, "field 'mIcon'", ImageView.class);
        this.viewInfoIcon = view;
        view.setOnClickListener(new InfoViewClickListener(this, target));
        // Views without click handling are looked up and cast in one step.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.info_ver, "field 'mVersion'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.info_content_title, "field 'mTitle'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.info_content_phone, "field 'mPhone'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.info_content_email, "field 'mEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_content_agreement, "field 'mAgreement' and method 'onClick'");
        target.mAgreement = Utils.castView(view, R.id.info_content_agreement, "field 'mAgreement'", TextView.class);
        this.viewInfoAgreement = view;
        view.setOnClickListener(new InfoViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.info_content_privacy, "field 'mPrivacy' and method 'onClick'");
        target.mPrivacy = Utils.castView(view, R.id.info_content_privacy, "field 'mPrivacy'", TextView.class);
        this.viewInfoPrivacy = view;
        view.setOnClickListener(new InfoViewClickListener(this, target));
        // mBeian is bound from the info_btm id, so its field name and id differ.
        target.mBeian = Utils.findRequiredViewAsType(source, R.id.info_btm, "field 'mBeian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is already null after the first.
        InfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBack = null;
        target.mIcon = null;
        target.mVersion = null;
        target.mTitle = null;
        target.mPhone = null;
        target.mEmail = null;
        target.mAgreement = null;
        target.mPrivacy = null;
        target.mBeian = null;
        // Listeners are removed before the stored views are dropped, so the views no longer point
        // back to the activity.
        this.viewInfoBack.setOnClickListener(null);
        this.viewInfoBack = null;
        this.viewInfoIcon.setOnClickListener(null);
        this.viewInfoIcon = null;
        this.viewInfoAgreement.setOnClickListener(null);
        this.viewInfoAgreement = null;
        this.viewInfoPrivacy.setOnClickListener(null);
        this.viewInfoPrivacy = null;
    }
}
