/*
 * Binds SettingActivity's views and gives each of the five clickable rows and buttons its own
 * SettingClickListener, built from this binding and the activity. The binding keeps the activity
 * and each clickable view so that unbind can clear the activity's fields and detach every
 * listener. Calling unbind a second time throws.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of SettingActivity and sends the clicks of back, the password and WeChat rows,
 * the login/logout button and the log-off button to onClick. unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is how a second unbind is detected.
     */
    private SettingActivity target;
    /**
     * Kept only so that unbind can remove the click listener; the activity's own fields are nulled
     * separately.
     */
    private View backView;
    private View pswView;
    private View wechatView;
    private View loginView;
    private View logoffView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed view id breaks here at binding rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.setting_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.setting_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_psw_layout, "field 'pswLayout' and method 'onClick'");
        target.pswLayout = Utils.castView(view, R.id.setting_psw_layout, "field 'pswLayout'", RelativeLayout.class);
        pswView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        // The password text and arrow are only looked up and typed, with no click handling; clicks
        // on the whole password row go through pswLayout.
        target.pswText = Utils.findRequiredViewAsType(source, R.id.setting_psw_text, "field 'pswText'", TextView.class);
        target.pswArrow = Utils.findRequiredViewAsType(source, R.id.setting_psw_arrow, "field 'pswArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.setting_wechat_layout, "field 'wechatLayout' and method 'onClick'");
        target.wechatLayout = Utils.castView(view, R.id.setting_wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
        wechatView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        target.wechatTexta = Utils.findRequiredViewAsType(source, R.id.setting_wechat_texta, "field 'wechatTexta'", TextView.class);
        target.wechatTextb = Utils.findRequiredViewAsType(source, R.id.setting_wechat_textb, "field 'wechatTextb'", TextView.class);
        target.wechatArrow = Utils.findRequiredViewAsType(source, R.id.setting_wechat_arrow, "field 'wechatArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.setting_login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.setting_login_btn, "field 'loginBtn'", TextView.class);
        loginView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_logoff_btn, "field 'logoffBtn' and method 'onClick'");
        target.logoffBtn = Utils.castView(view, R.id.setting_logoff_btn, "field 'logoffBtn'", TextView.class);
        logoffView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call fails here instead of on the view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so the binding no longer holds the activity.
        this.target = null;

        target.mBack = null;
        target.pswLayout = null;
        target.pswText = null;
        target.pswArrow = null;
        target.wechatLayout = null;
        target.wechatTexta = null;
        target.wechatTextb = null;
        target.wechatArrow = null;
        target.loginBtn = null;
        target.logoffBtn = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        backView.setOnClickListener(null);
        backView = null;
        pswView.setOnClickListener(null);
        pswView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        logoffView.setOnClickListener(null);
        logoffView = null;
    }
}
