/*
 * Click listener that closes its GoTaobaoDialog directly, without passing the click on to the
 * dialog's callback.
 */
package com.pq.zc.core.agreement;

import android.view.View;

class GoTaobaoCancelListener implements View.OnClickListener {

    final GoTaobaoDialog dialog;

    GoTaobaoCancelListener(GoTaobaoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
