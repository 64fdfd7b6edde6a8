/*
 * Supplies the contextual action bar for the detail screen's title text. The menu is inflated when
 * the mode starts. The prepared menu is kept so a later click can close it. A click either marks
 * the title selected, or copies its trimmed text to the clipboard, shows a toast and closes the
 * menu.
 */
package com.pq.zc.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;

class DetailActionModeCallback implements ActionMode.Callback {
    /**
     * Set in onPrepareActionMode and read only by the copy branch, so that branch needs prepare to
     * have run before an item is clicked.
     */
    private Menu menu;
    final DetailActivity activity;

    DetailActionModeCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_text, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.detail_title_select_all) {
            activity.titleText.setSelected(true);
        } else if (id == R.id.detail_title_copy) {
            String text = activity.titleText.getText().toString().trim();
            ClipboardUtils.copyText(activity.getApplicationContext(), text);
            AppUtils.showToast("已复制到剪切板");
            menu.close();
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }
}
