package com.pq.zc.core.agreement;

import android.view.View;

/**
 * Forwards a click on the sure button to GoTaobaoDialog.onSureClick.
 */
class GoTaobaoSureListener implements View.OnClickListener {
    final GoTaobaoDialog dialog;

    GoTaobaoSureListener(GoTaobaoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onSureClick();
    }
}
