/*
 * Shows orders in four swipeable tabs, each an OrderListFragment for one order type, with titles
 * from string resources. initData reads the optional "type" extra and builds the titles; initView
 * sizes the back icon, installs the pager adapter, selects the starting page and links the
 * TabLayout to the pager. Any click routed to onClick closes the screen.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pq.zc.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    ImageView mBack;
    ViewPager viewPager;
    TabLayout tab;

    //各tab对应的订单类型, 顺序同tab标题
    private static int[] tabTypes = new int[]{10, 0, 1, -1};

    private List<String> tabTitles;
    /**
     * Used as a page index, not an order type: a "type" extra of 1 opens the second tab, whose
     * fragment gets type 0. Defaults to 0, the first tab.
     */
    private int selectedType;


    private class OrderPagerAdapter extends FragmentPagerAdapter {


        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows tabTitles, so it must not exceed the four entries of tabTypes
            // that getItem indexes.
            return tabTitles == null ? 0 : tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to type 10, 1 to 0, 2 to 1 and 3 to -1.
            return OrderListFragment.newInstance(tabTypes[position]);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles == null ? "" : tabTitles.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("type")) {
            selectedType = intent.getIntExtra("type", 0);
        }

        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.center_order_all));
        tabTitles.add(getString(R.string.center_order_coming));
        tabTitles.add(getString(R.string.center_order_complete));
        tabTitles.add(getString(R.string.center_order_lose));


    }

    @Override
    protected void initView() {
        super.initView();

        int padding = unitSize / 8;
        int imgLength = unitSize * 3 / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgLength, imgLength);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(params);
        mBack.setPadding(padding, padding, padding, padding);


        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(selectedType);
        // Once linked, the tab labels come from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }


    public void onClick(View view) {
        finish();
    }


}
