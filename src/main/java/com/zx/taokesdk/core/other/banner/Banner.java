/*
 * Auto-scrolling image carousel made of a ViewPager with a row of dot views laid over its bottom.
 * Callers chain the setters and then call start. start builds a fresh adapter, rebuilds the dots,
 * selects page 0 and schedules the turn runnable. That runnable moves on one page every DELAY ms
 * and reposts itself while there are two or more images. Page events are passed on to an optional
 * outside listener, and a tap reports the index of the tapped image.
 */
package com.zx.taokesdk.core.other.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zx.taokesdk.core.other.banner.listener.OnBannerListener;
import com.zx.taokesdk.core.other.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: one page per image (loaded by the ImageLoader), turning every 3 s while shown, with a row
 * of dots for the current page (style 1) or none (style 0).
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Milliseconds between turns, and also the wait before the first turn.
     */
    private static final int DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Read on every turn and every page build, so a new list takes effect only after start() is
     * called again.
     */
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Defaults to dots; any value other than 1 shows no dots.
     */
    private int bannerStyle = 1;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps to the first page after the last: with 4 images, page 3 goes to (3 + 1) %
                // 4 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                // Not reposted when there are fewer than two images, which ends the cycle until
                // start schedules it again.
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        // Added first, so the indicator added after it is drawn on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 0 no indicator, 1 dots.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Where the dots sit along the bottom: 5 left, 6 centre, 7 right.
     */
    public Banner setIndicatorGravity(int type) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Any value other than 5 or 7 centres the dots.
        lp.gravity = Gravity.BOTTOM | (type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs a no-argument constructor it can reach. If creating it
            // fails, the error is printed and the pager keeps its current transformer.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
        return this;
    }

    /**
     * Shows the images now in the list (again, after the list changed) from the first one.
     */
    public Banner start() {
        viewPager.setAdapter(new ImagesAdapter());
        indicator.removeAllViews();
        // Dots are made only for style 1 with two or more images; otherwise the indicator stays
        // empty.
        for (int i = 0; bannerStyle == 1 && images.size() > 1 && i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        // Colours the first dot and tells the outside listener that page 0 is showing.
        onPageSelected(0);
        // Cleared first, so calling start twice does not leave two turn cycles running.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turns so the runnable no longer posts to a view that is off the window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white, the others half-transparent white.
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
        if (pageListener != null) pageListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) pageListener.onPageScrollStateChanged(state);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 + 0.5, which truncates to 17
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays an empty ImageView.
            if (imageLoader != null) imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            imageView.setOnClickListener(v -> {
                // position is the index in images, since adapter positions match list indexes one
                // to one.
                if (bannerListener != null) bannerListener.OnBannerClick(position);
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
