/*
 * Builds a header with a back button, a tab indicator and a ViewPager. The pager holds one
 * NineSubFragment for each title from TabProvider.getNineTabTitles. The same tabTitles list sets
 * both the pager count and the indicator count, so the two stay in step. IndicatorBinder ties the
 * indicator to the pager, and tapping a title moves the pager to that index. Compact mode resizes
 * the header, hides the back button and text image, and swaps the background.
 */
package com.pq.zc.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.data.TabProvider;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.CircularTabTitleView;

import java.util.List;

public class NineFragment extends BaseFragment {
    RelativeLayout mHeadLayout;
    ImageView mHeadBGImage;
    ImageView mHeadTxtImage;
    ImageView backBtn;
    RelativeLayout advContent;
    MagicIndicator mIndicator;
    ViewPager mViewPager;

    /**
     * Fetched once when the fragment is built and shared by both adapters.
     */
    private List<String> tabTitles = TabProvider.getNineTabTitles();

    /**
     * Held only in this field; the no-argument constructor leaves it false.
     */
    private boolean isCompact;

    public NineFragment() {
        //Necessary
    }

    public NineFragment(boolean isCompact) {
        this.isCompact = isCompact;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_nine;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initView() {
        super.initView();

        //首先设置标题头部
        mHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (unitSize * 2.2)));

        // The back button is 4/5 of unitSize with a 1/8 gap; a unitSize of 120 gives 96 and 15.
        int gap = unitSize / 8;
        int backSize = unitSize * 4 / 5;
        //返回按钮
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(backSize, backSize);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(gap, gap, gap, gap);
        backBtn.setLayoutParams(params);
        backBtn.setPadding(gap, gap, gap, gap);

        if (isCompact) {
            // 177/540 of the width plus unitSize: a width of 1080 gives 354, and 720 gives 236.
            mHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth * 177 / 540 + unitSize));
            // INVISIBLE keeps the space of the hidden views in the layout, unlike GONE.
            backBtn.setVisibility(View.INVISIBLE);
            mHeadTxtImage.setVisibility(View.INVISIBLE);
            mHeadBGImage.setImageResource(R.mipmap.nine_btm_bg);
        }

        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentPagerAdapter adapter = new NinePagerAdapter(fragmentManager);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new NavigatorAdapter());
        mIndicator.setNavigator(navigator);
        IndicatorBinder.bind(mIndicator, mViewPager);
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }


    private class NinePagerAdapter extends FragmentPagerAdapter {
        public NinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // A new page is built from its index only when the pager has no fragment for that
            // position yet.
            return NineSubFragment.newInstance(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, which FragmentPagerAdapter uses to tag and find pages
            // it has already added.
            return position;
        }
    }

    //indicator适配器
    private class NavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);

            // The line width follows the width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(Color.WHITE);//画笔颜色
            indicator.setRoundRadius(3f);//圆角半径
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CircularTabTitleView titleView = new CircularTabTitleView(context);
            titleView.setNormalColor(Color.WHITE);
            // Normal and selected colors are both white, so selection shows only through the bold
            // style and size 17 against 16.
            titleView.setSelectedColor(getResources().getColor(com.pq.zc.ui.R.color.white));
            titleView.setText(tabTitles.get(index));
            titleView.setNormalSize(16);
            titleView.setSelectedSize(17);
            titleView.setSelectedStyle(Typeface.BOLD);

            // Tapping a title moves the pager to that title's index.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            titleView.setBackgroundColor(Color.TRANSPARENT);

            return titleView;
        }
    }
}
