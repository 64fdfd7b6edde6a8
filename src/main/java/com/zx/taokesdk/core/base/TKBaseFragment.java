package com.zx.taokesdk.core.base;

/**
 * A page whose views and data are set up (initData, initView, initAdapter) once, the first time
 * it is shown.
 */
public abstract class TKBaseFragment extends TKBaseLazyFragment {

    @Override
    protected void onLazyLoad() {
        // Data comes first because initView builds views from what initData reads (the H5 tabs'
        // head config).
        super.onLazyLoad();
        initData();
        initView();
        initAdapter();
    }
}
