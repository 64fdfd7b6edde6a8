/*
 * Hosts a RankListFragment in the rl_layout container from initView, created with the no-arg
 * constructor, so hideBack stays false and the back button remains visible.
 */
package com.pq.zc.main;

import com.pq.zc.core.base.BaseActivity;

public class RankListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportFragmentManager().beginTransaction().add(R.id.rl_layout,new RankListFragment()).commit();
    }




}
