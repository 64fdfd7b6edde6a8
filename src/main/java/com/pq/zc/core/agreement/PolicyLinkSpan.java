package com.pq.zc.core.agreement;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pq.zc.core.utils.AgreementLinks;

/**
 * Link on a document title in the agreement dialog: index 0 opens the user agreement, 1 the
 * privacy policy, in the in-app web page (ui.HtmlActivity, named by string so that core does not
 * depend on the ui package).
 */
class PolicyLinkSpan extends ClickableSpan {

    final AgreementDialog dialog;
    final int index;

    PolicyLinkSpan(AgreementDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View widget) {
        Context context = dialog.getContext();
        Intent intent = new Intent();
        // The class is named by a plain string, so renaming or moving HtmlActivity breaks only at
        // run time.
        intent.setClassName(context, "com.pq.zc.ui.HtmlActivity");
        // Any index other than 0 opens the privacy policy.
        intent.putExtra("title", index == 0 ? "用户协议" : "隐私政策");
        intent.putExtra("link", index == 0 ? AgreementLinks.userAgreementUrl(context) : AgreementLinks.privacyPolicyUrl(context));
        context.startActivity(intent);
    }

    /** Keeps the colour of the title's own colour span and draws no underline. */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
