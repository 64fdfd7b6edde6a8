/*
 * Dialog button listener for the search result screen whose click does nothing; the activity
 * reference is kept but not used.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;

class SearchResultCancelListener implements DialogInterface.OnClickListener {
    final SearchResultActivity activity;

    SearchResultCancelListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
