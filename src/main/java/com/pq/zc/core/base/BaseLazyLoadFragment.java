package com.pq.zc.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pq.zc.core.util.AppUtils;

/**
 * A fragment whose content is set up only when it is first shown: the view is inflated and bound
 * as usual, but the init hooks wait for onLazyLoad, where subclasses call initData, initView and
 * initAdapter themselves. Pages of a ViewPager (visible hint), hidden fragments and plain ones are
 * all covered, because the check runs on resume and on every visibility change.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    /** Size of icons, tab strips and badges: 40dp in pixels. */
    public int iconSize;
    private boolean lazyLoaded;

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // attachToRoot is false; the container adds the view itself.
        this.rootView = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // Only BaseFragment's own sizes are filled here (a direct super call, not the subclass
        // override), so the sizes are ready before onLazyLoad runs the subclass hooks.
        super.initData();
        // Set after BaseFragment's sizes, so it is ready before onLazyLoad runs.
        this.iconSize = AppUtils.getDpUnit(this.getContext());
        return this.rootView;
    }

    /**
     * Runs once per created view, the first time the fragment is resumed and visible to the user.
     */
    protected void onLazyLoad() {
    }

    /**
     * Prepares the move-to-top button for this list; it stays hidden until the scroll listener
     * shows it.
     */
    protected void initMoveTopView(final RecyclerView rv) {
        this.setupMoveTopButton(rv);
        this.hideMoveTopView();
    }

    private void tryLazyLoad() {
        // All must hold: not yet loaded for this view, view created, resumed, visible in a pager
        // and not hidden. Any of the three callers below may be the one that makes the last
        // condition true.
        if (!this.lazyLoaded && this.rootView != null && this.isResumed() && this.getUserVisibleHint() && !this.isHidden()) {
            // Set before onLazyLoad, so a visibility change during it cannot start the load a
            // second time.
            this.lazyLoaded = true;
            this.onLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        this.tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pager may destroy an off-screen page's view and create a new one later; the new view
        // needs its own setup.
        this.lazyLoaded = false;
    }
}
