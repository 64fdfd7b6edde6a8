package com.pq.zc.core.agreement;

import android.content.Context;
import android.view.View;

import com.pq.zc.core.R;

/**
 * Asks to confirm cancelling the account. The confirm button reaches the callback's onClick; the
 * cancel button and the back key only close it (onClose).
 */
public class LogoffDialog extends ConfirmDialog {

    public LogoffDialog(Context context) {
        super(context, "注销后账号信息将无法恢复，确定注销账号吗？");
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // ConfirmDialog hides the cancel button; this dialog offers it.
        View cancel = findView(R.id.d_base_cancel);
        cancel.setVisibility(View.VISIBLE);
        // The cancel button only dismisses, so onClick is reached through the confirm button
        // alone.
        cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isKeyCancelable() {
        return true;
    }
}
