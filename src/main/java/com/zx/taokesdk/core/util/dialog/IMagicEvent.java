package com.zx.taokesdk.core.util.dialog;

import android.view.View;

/**
 * What happens in an IDialog: shown, closed, back pressed, one of its views clicked (with the id
 * given when the click was added).
 */
public interface IMagicEvent {

    void onShow();

    void onClose();

    void onBack();

    /**
     * One handler can tell several clickable views apart by id.
     */
    void onClick(View view, int id);
}
