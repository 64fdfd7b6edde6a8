package com.zx.taokesdk.core.other.brva;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The SDK's list adapter: BaseRecyclerViewAdapterHelper 3's adapter under the 2.x calls the SDK
 * makes (load animation, header with empty view, child clicks reported with the item's index).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {
    /**
     * The value openLoadAnimation takes for the alpha animation.
     */
    public static final int ALPHAIN = 0x00000001;

    private OnItemChildClickListener mChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 1 alpha, 2 scale, 3 slide from the bottom, 4 from the left, 5 from the right.
     */
    public void openLoadAnimation(int animationType) {
        // Types count from 1 but enum values from 0, so 1 picks the first. This relies on
        // AnimationType keeping the order alpha, scale, slide from bottom, left, right.
        setAnimationWithDefault(AnimationType.values()[animationType - 1]);
    }

    public void isFirstOnly(boolean firstOnly) {
        setAnimationFirstOnly(firstOnly);
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderWithEmptyEnable(isHeadAndEmpty);
    }

    /**
     * These lists have no load-more footer of their own (their refresh layouts page them), so
     * there is nothing to turn off.
     */
    public void setEnableLoadMore(boolean enable) {
    }

    /**
     * Does nothing, for the same reason as setEnableLoadMore.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    /**
     * A click on a child view an item registered; the listener gets the item's index in the data.
     */
    public void onChildClick(View view, int layoutPosition) {
        if (mChildClickListener != null) {
            // Header views come before the data in layout positions. With one header, layout
            // position 3 is item 2.
            mChildClickListener.onItemChildClick(this, view, layoutPosition - getHeaderLayoutCount());
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
