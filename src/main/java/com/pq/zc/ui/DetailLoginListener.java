/*
 * Dialog button listener that starts LoginActivity from its DetailActivity for a result, using
 * request code 3001 so the reply that comes back to DetailActivity can be told apart.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;
import android.content.Intent;

    class DetailLoginListener implements DialogInterface.OnClickListener {

        final DetailActivity activity;

        DetailLoginListener(DetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 3001);
        }
    }
