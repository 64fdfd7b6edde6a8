package com.pq.zc.core.view.adsortbent;

import com.zx.taokesdk.core.util.widget.magic.AdsorbentListener;

/**
 * The SDK's AdsorbentListener for one pinned view: subclasses give the pinned item's adapter
 * position as getPinCount.
 */
public abstract class SingleAdsorbentListener extends AdsorbentListener {

    public abstract int getPinCount();

    /**
     * Subclasses supply only that one position.
     */
    @Override
    public int getPinViewIndex() {
        return getPinCount();
    }
}
