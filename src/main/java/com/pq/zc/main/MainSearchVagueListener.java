/*
 * Answers the clipboard-search dialog. Any click dismisses it and opens SearchActivity with the
 * text that MainActivity trimmed, passed as the "keyword" extra. Showing and closing need no
 * action.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.view.View;

import com.pq.zc.core.agreement.SearchVagueDialog;
import com.pq.zc.core.view.dialog.DialogCallback;
import com.pq.zc.ui.SearchActivity;

/**
 * "Search this?" for the text found on the clipboard: the search opens with it as the keyword.
 */
class MainSearchVagueListener implements DialogCallback {
    final MainActivity activity;
    final SearchVagueDialog dialog;
    final String keyword;

    MainSearchVagueListener(MainActivity activity, SearchVagueDialog dialog, String keyword) {
        this.activity = activity;
        this.dialog = dialog;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        // There is no tag check here, unlike in MainExitListener, so any click that reaches this
        // callback opens the search.
        dialog.dismiss();
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
