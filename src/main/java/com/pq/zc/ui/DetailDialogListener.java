/*
 * Dialog button listener tied to a DetailActivity; its onClick body is empty, so the click itself
 * triggers nothing.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;

class DetailDialogListener implements DialogInterface.OnClickListener {

    final DetailActivity activity;

    DetailDialogListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
