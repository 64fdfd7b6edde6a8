/*
 * Base fragment that inflates its layout only once and reuses it across view recreation. It runs
 * onLazyLoad at most once, after the activity is created and the fragment is visible to the user.
 * It toggles an optional move-to-top view based on accumulated RecyclerView scroll. It also drives
 * an empty-state placeholder: getEmptyView inflates it and caches its children, then onDataLoading
 * and onDataError swap its text, icon and click handler. getEmptyView must run first, otherwise
 * both of those methods return without effect.
 */
package com.zx.taokesdk.core.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.R;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.cb.impl.TKIRefreshCallback;
import com.zx.taokesdk.core.other.spinkit.SpinKitView;
import com.zx.taokesdk.core.util.Util;

public abstract class TKBaseLazyFragment extends RxFragment{

    protected View main;
    public int width, height, icsize, statusbar;

    private boolean isLazyLoaded;
    private boolean isPrepared;
    private int mScrollY;

    private LinearLayout mEmptyLayout;
    private TextView mEmptyView;
    private SpinKitView mLoadingView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // main survives across onCreateView calls, so the layout is inflated only the first
            // time and later calls reuse the same view tree.
            if (main == null) {
                main = inflater.inflate(getLayoutId(), container, false);
            }
            // init runs on every onCreateView call, so the size fields are re-read each time the
            // view is handed out.
            init();
            // A reused main may still be attached to the container from an earlier view; detaching
            // it lets the framework add it again without an "already has a parent" failure.
            final ViewGroup parent = (ViewGroup) main.getParent();
            if (parent != null) {
                parent.removeView(main);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If inflation itself threw, main is still null here and null is returned.
            return main;
        }
        return main;
    }

    protected void init() {
        width = TaoKeUtil.getWidth();
        height = TaoKeUtil.getHeight();
        icsize = Util.getIconSize(getContext());
        statusbar = Util.getStatusBarHeight(getContext());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected <T extends View> T find(int id) {
        return main.findViewById(id);
    }

    protected <T extends View> T find(View parent, int id) {
        return parent.findViewById(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isPrepared is one of the two gates in lazyLoad; the visibility hint may arrive before or
        // after this callback, and both paths call lazyLoad.
        isPrepared = true;
        lazyLoad();
    }

    @UiThread
    protected void onLazyLoad(){
    }

    protected View getMoveTopView() {
        return null;
    }

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initAdapter() {

    }

    protected void setMoveTopViewLayoutParams(){
        try {
            // Size example: icsize 100 gives a 90x90 view at the bottom-right, with a 45 right
            // margin and a 90 bottom margin. Nothing is applied unless the returned view is itself
            // a FrameLayout.
            final View moveView = getMoveTopView();
            if (moveView == null) return;
            if (moveView instanceof FrameLayout) {
                final int size = (int) (0.9 * icsize);
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, size / 2, size);
                moveView.setLayoutParams(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Visibility is re-evaluated only when the scroll state changes, not on every scroll
            // event. The view shows once the total scroll reaches twice the screen height; for
            // example, height 1920 needs 3840 px.
            if (mScrollY < height * 2) {
                if (getMoveTopView() != null) getMoveTopView().setVisibility(View.GONE);
            } else {
                if (getMoveTopView() != null) getMoveTopView().setVisibility(View.VISIBLE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy is signed, so scrolling back up lowers mScrollY. The total is shared by every
            // RecyclerView this listener is attached to.
            mScrollY += dy;
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void lazyLoad() {
        try {
            // The flag is set only after onLazyLoad returns normally. If onLazyLoad throws,
            // isLazyLoaded stays false and the next visibility or activity callback tries again.
            if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
                onLazyLoad();
                isLazyLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 空view
    protected View getEmptyView(ViewGroup parent) {
        final View emptyview = getLayoutInflater().inflate(R.layout.tk_recy_empty, parent, false);
        // These fields hold only the most recently inflated empty view, so an earlier placeholder
        // stops receiving updates.
        mEmptyLayout = find(emptyview, R.id.tk_recy_empty_layout);
        mEmptyView = find(emptyview, R.id.tk_recy_empty_text);
        mLoadingView = find(emptyview, R.id.tk_recy_empty_spinkit);
        return emptyview;
    }
    // 数据错误
    protected void onDataError(String errorTips, int errorCode, int center) {
        try {
            if (mEmptyView == null) return;
            // errorCode 0 means "no data"; any other code is treated as a network error. The code
            // chooses the default text, the icon, and the icon size (1.5 versus 2.2 times icsize).
            if (TextUtils.isEmpty(errorTips)) errorTips = errorCode == 0 ? "暂无数据" : "网络出错了!";

            // center 1 replaces the layout params with centered RelativeLayout params; any other
            // value keeps the existing params.
            if (center == 1 && mEmptyLayout != null) {
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mEmptyLayout.setLayoutParams(lp);
            }

            mEmptyView.setText(errorTips);
            if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);

            final Drawable drawable = errorCode == 0 ? getResources().getDrawable(R.drawable.tk_ic_data_err) : getResources().getDrawable(R.drawable.tk_ic_net_err);
            final int w = errorCode == 0 ? (int) (1.5 * icsize) : (int) (2.2 * icsize);
            final int h = errorCode == 0 ? (int) (1.5 * icsize) : (int) (2.2 * icsize);
            drawable.setBounds(0, 0, w, h);
            mEmptyView.setCompoundDrawables(null, drawable, null, null);
            mEmptyView.setCompoundDrawablePadding(20);
            // The tap handler captures this call's errorCode, so a subclass can decide whether to
            // retry or reload.
            mEmptyView.setOnClickListener(v -> onEmptyClicked(errorCode));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 数据加载中
    protected void onDataLoading(String tips, int center) {
        try {
            // Both the spinner and the text are required, unlike onDataError, which needs only the
            // text.
            if (mLoadingView == null || mEmptyView == null) return;
            if (TextUtils.isEmpty(tips)) tips = "数据加载中...";

            if (center == 1 && mEmptyLayout != null) {
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mEmptyLayout.setLayoutParams(lp);
            }

            mLoadingView.setVisibility(View.VISIBLE);
            mEmptyView.setCompoundDrawables(null, null, null, null);
            mEmptyView.setText(tips);
            // Clears the error-state click handler so taps do nothing while loading.
            mEmptyView.setOnClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onEmptyClicked(int errorCode){
    }

    protected void onRefresh(TKIRefreshCallback cb) {

    }

}
