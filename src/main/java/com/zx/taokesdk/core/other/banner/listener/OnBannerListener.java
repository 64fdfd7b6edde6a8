package com.zx.taokesdk.core.other.banner.listener;

/**
 * Told which picture of a banner was tapped (its index in the banner's images).
 */
public interface OnBannerListener {
    /**
     * position counts from 0 in the list given to setImages.
     */
    void OnBannerClick(int position);
}
