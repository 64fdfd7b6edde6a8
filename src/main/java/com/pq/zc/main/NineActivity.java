/*
 * Hosts a NineFragment in nine_layout, added by a fragment transaction in initView.
 */
package com.pq.zc.main;

import android.widget.FrameLayout;

import com.pq.zc.core.base.BaseActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class NineActivity extends BaseActivity {
    FrameLayout nineLayout;

    private List<RxFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nine;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        fragments = new ArrayList<>();
        fragments.add(new NineFragment());
        // This instance uses the no-argument constructor, so it shows in non-compact form; it is a
        // separate object from the one in fragments.
        getSupportFragmentManager().beginTransaction().add(R.id.nine_layout, new NineFragment()).commit();
    }
}
