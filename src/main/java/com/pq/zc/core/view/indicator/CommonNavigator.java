package com.pq.zc.core.view.indicator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.zx.taokesdk.core.util.widget.magic.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator over them, shown in a MagicIndicator. When the titles fit,
 * the row is stretched to the full width and the spare width is shared out between them; when
 * they do not, the row scrolls and follows the current page.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /**
     * Refilled on every layout, index for index with the title views. Empty before the first
     * layout, which makes scrollTo do nothing.
     */
    private final List<Rect> mTitleRects = new ArrayList<>();
    private final List<Rect> mContentRects = new ArrayList<>();
    /**
     * Kept across init, and reset to 0 if the adapter now has fewer pages.
     */
    private int mCurrentIndex;
    /**
     * Mirrors the pager's scroll state. It decides whether a selection moves the indicator at once
     * or leaves it to the scroll events.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Takes effect only at the next attach to a MagicIndicator, which runs init. Setting it later
     * does not rebuild the titles.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Builds the titles and the indicator from the adapter; the current index is kept.
     */
    private void init() {
        // Clears a previous build so a second attach does not stack a second row.
        removeAllViews();
        mIndicator = null;
        mScrollView = new HorizontalScrollView(getContext());
        // fillViewport stretches the row to the full width when the titles are narrower than it.
        mScrollView.setFillViewport(true);
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A wrap-content width lets the row grow past the view and scroll.
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no adapter the empty row stays and mIndicator remains null.
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are left out, so the child count can be less than
            // getCount. Everything after this goes by the children.
            if (titleView instanceof View) {
                // Weight 1 on a wrap-content width gives each title its own width plus an equal
                // share of the spare width.
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        // The indicator lies over the titles in the same coordinates; it is not clickable, so taps
        // still reach the titles.
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // E.g. index 4 with a new adapter of 3 pages goes back to 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        // Titles and indicator start at the kept index. Scrolling the row waits for onLayout, when
        // the rects exist.
        updateTitles();
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
    }

    private void updateTitles() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is an IPagerTitleView, as init adds only those.
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == mCurrentIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first attach there is no row to measure.
        if (mTitleContainer == null) {
            return;
        }
        mTitleRects.clear();
        mContentRects.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            Rect title = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            Rect content = new Rect(title);
            // For a text title the content is the text, centred in the title.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                // One-line text width from the paint. If the text is not narrower than the padded
                // inside, the content is the whole title. E.g. title 0..200, padding 10, text 100:
                // inner 180, content 50..150.
                int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
                int inner = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
                if (textWidth < inner) {
                    content.left = title.left + v.getPaddingLeft() + (inner - textWidth) / 2;
                    content.right = content.left + textWidth;
                }
            }
            mTitleRects.add(title);
            mContentRects.add(content);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleRects, mContentRects);
        }
        // Only when idle. During a swipe onPageScrolled owns the position, and a layout then would
        // snap the row back.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollTo(mCurrentIndex, 0f);
        }
    }

    /**
     * Scrolls the row so that the point between title index and the next one, at offset,
     * is in the middle; the scroll view keeps it within the row's ends.
     */
    private void scrollTo(int index, float offset) {
        // Out-of-range indexes, and any call before the first layout, are ignored.
        if (mScrollView == null || index < 0 || index >= mTitleRects.size()) {
            return;
        }
        Rect current = mTitleRects.get(index);
        // The last title has no next one, so offset has no effect there.
        Rect next = mTitleRects.get(Math.min(index + 1, mTitleRects.size() - 1));
        float center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset;
        // E.g. a centre of 600 in a 360 px wide view scrolls to 420.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // The row follows the pager on every frame, not only on selection.
        scrollTo(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Stored even before init, so the first build starts on it.
        mCurrentIndex = position;
        if (mTitleContainer == null) {
            return;
        }
        updateTitles();
        // While the pager is moving, its scroll events carry the indicator to the new page; when
        // it is idle (a page chosen from code) the indicator jumps there at once.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (mIndicator != null) {
                mIndicator.onPageSelected(position);
            }
            scrollTo(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
