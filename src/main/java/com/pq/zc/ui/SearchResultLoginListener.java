/*
 * Dialog button listener that opens the login screen from the search result screen for a result
 * with request code 3001, so the activity's result handling must check that code.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;
import android.content.Intent;

class SearchResultLoginListener implements DialogInterface.OnClickListener {
    final SearchResultActivity activity;

    SearchResultLoginListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 3001);
    }
}
