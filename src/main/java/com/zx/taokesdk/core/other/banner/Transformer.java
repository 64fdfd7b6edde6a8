package com.zx.taokesdk.core.other.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page animations a Banner can take (Banner.setBannerAnimation).
 */
public class Transformer {
    /**
     * For setBannerAnimation, which makes an instance through the no-argument constructor.
     */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /**
     * Pages slide side by side, as the pager draws them.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
