package com.pq.zc.center;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The me tab: the "mine" template (asset local_mine.json, or the remote net_mine_<device>.json)
 * shown in one list under a refresh layout.
 */
public class MyFragment extends MyBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_my;
    }

    @Override
    protected String getPageName() {
        // The name picks the template: local_mine.json, or net_mine_<device>.json from the
        // network.
        return "mine";
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Looked up in rootView on each call, so it works only after the view is created.
        return rootView.findViewById(R.id.my_recycler_view);
    }
}
