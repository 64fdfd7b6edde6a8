/*
 * Shows a category screen with a search bar, an ad slot, a pager of TypeSubFragment pages and an
 * overlay grid for picking a category. tabList, from ProductType.getAllTypes, drives the tab
 * indicator, the pager pages and the overlay grid alike. currentTab holds the index chosen in the
 * overlay. The selected flag on each ProductType is what TypeSubAdapter reads to draw the
 * selection mark. The sub button opens the overlay marked on the page being shown; tapping a grid
 * cell only moves the mark and currentTab. The confirm button closes the overlay and moves the
 * pager to currentTab.
 */
package com.pq.zc.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.SearchActivity;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.SimplePagerTitleView;

import java.util.List;

public class TypeFragment extends BaseFragment {

    /**
     * These views are assigned by TypeFragment_ViewBinding, which also routes clicks on the search
     * layout and both sub buttons to onClick.
     */
    View holder;
    RelativeLayout searchLayout;
    TextView searchHint;
    TextView searchBtn;
    FrameLayout mAdvContent;
    ImageView mSubBtn;
    MagicIndicator mSubIndicator;
    ViewPager mViewPager;
    RelativeLayout mSubLayout;
    RecyclerView mSubRecycler;
    TextView mSubSelBtn;

    private TypeSubAdapter subAdapter;
    /**
     * Index into tabList; in the overlay it holds a pending choice that reaches the pager only on
     * confirm.
     */
    private int currentTab = 0;
    private List<ProductType> tabList = ProductType.getAllTypes();

    /**
     * Marks the tapped category and records it, but the pager does not move until the confirm
     * button is pressed.
     */
    private OnItemClickListener tabClickListener = (adapter, view, position) -> {
        selectTab(position);
        currentTab = position;
    };

    private void selectTab(int position) {
        // Clears every flag and then sets one, so at most one type is marked. An exception, such
        // as an index out of range, is caught and printed, leaving all flags cleared.
        try {
            if (tabList != null) {
                for (ProductType t : tabList) {
                    t.setSelected(false);
                }
                ProductType type = tabList.get(position);
                type.setSelected(true);
                subAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showAdvert() {
        // Shows ads only when the switch value is exactly 1.
        if (AppUtils.getAdSwitch(getContext()) != 1) return;
        AdHelper.getInstance().showAd(getActivity(), mAdvContent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_type;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // The grid shares tabList with the pager, so selected flags changed by selectTab appear
        // after notifyDataSetChanged.
        subAdapter = new TypeSubAdapter(R.layout.page_type_subitem, tabList);
        subAdapter.setAnimationFirstOnly(true);
        subAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        subAdapter.setHeaderWithEmptyEnable(false);
        subAdapter.setOnItemClickListener(tabClickListener);
        mSubRecycler.setHasFixedSize(true);
        mSubRecycler.setNestedScrollingEnabled(false);
        // Three cells per row in the overlay grid.
        mSubRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSubRecycler.setAdapter(subAdapter);

        showAdvert();
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initView() {
        super.initView();
        holder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        LinearLayout.LayoutParams params = null;

        // The search bar is 90% of the screen width and 0.8 unitSize tall; for example, a screen
        // 1080 wide gives 972.
        int w = (int) (screenWidth * 0.9);
        int h = (int) (unitSize * 0.8);
        params = new LinearLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, 20, 0, 20);
        searchLayout.setLayoutParams(params);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // A radius of unitSize is larger than half the 0.8 unitSize height, which gives the bar
        // fully rounded ends.
        drawable.setCornerRadius(unitSize);
        searchLayout.setBackground(drawable);

        Drawable icon = getResources().getDrawable(R.mipmap.search_gray);
        icon.setBounds(0, 0, unitSize / 3, unitSize / 3);
        // setTint needs API 21, so older devices keep the untinted gray icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int tint = getResources().getColor(R.color.yellowb);
            icon.setTint(tint);
        }
        searchHint.setCompoundDrawables(icon, null, null, null);
        searchHint.setCompoundDrawablePadding(10);

        // Round only the right-hand corners of the search button
        drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.yellowb));
        // The array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left.
        drawable.setCornerRadii(new float[]{0, 0, unitSize, unitSize, unitSize, unitSize, 0, 0});
        searchBtn.setBackground(drawable);

        // Pages are child fragments of this fragment, so their lifecycle follows it.
        FragmentManager fm = getChildFragmentManager();
        PagerAdapter pagerAdapter = new TabPagerAdapter(fm);
        mViewPager.setAdapter(pagerAdapter);
        // Opens on currentTab, which is 0 on first creation.
        mViewPager.setCurrentItem(currentTab);

        Context context = getContext();
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new TabIndicatorAdapter());
        mSubIndicator.setNavigator(navigator);
        IndicatorBinder.bind(mSubIndicator, mViewPager);
        pagerAdapter.notifyDataSetChanged();


        // The sub button is 0.7 unitSize wide, with padding of an eighth of unitSize on each side.
        int iw = (int) (unitSize * 0.7);
        int ih = ViewGroup.LayoutParams.WRAP_CONTENT;
        params = new LinearLayout.LayoutParams(iw, ih);
        params.setMargins(15, 10, 15, 10);
        mSubBtn.setLayoutParams(params);
        int pad = unitSize / 8;
        mSubBtn.setPadding(pad, pad, pad, pad);

        w = ViewGroup.LayoutParams.MATCH_PARENT;
        h = (int) (unitSize * 0.8);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(w, h);
        // The confirm button sits at the bottom of the overlay, lifted by a quarter of unitSize.
        rl.setMargins(20, 0, 20, unitSize / 4);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSubSelBtn.setLayoutParams(rl);

        drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.pink));
        drawable.setCornerRadius(15);
        mSubSelBtn.setBackground(drawable);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.type_search_layout) {
            Intent i = new Intent(getContext(), SearchActivity.class);
            startActivity(i);
        } else if (view.getId() == R.id.type_sub_btn) {
            // Syncs the choice with the page being shown, so the overlay opens marked on the
            // visible tab.
            currentTab = mViewPager.getCurrentItem();
            selectTab(currentTab);
            mSubLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.type_sub_sel_btn) {
            mSubLayout.setVisibility(View.GONE);
            // Only on confirm does the pager move to the type chosen in the overlay.
            mViewPager.setCurrentItem(currentTab);
        }
    }


    /**
     * Supplies one title per tabList entry and a line indicator; tapping a title moves the pager
     * to that index.
     */
    private class TabIndicatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
            pagerTitleView.setNormalColor(getResources().getColor(R.color.darkgray));
            pagerTitleView.setSelectedColor(getResources().getColor(R.color.pinkb));
            pagerTitleView.setText(tabList.get(index).getLabel());
            pagerTitleView.setTextSize(14);
            // index is final, so each title's listener keeps its own page.
            pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            pagerTitleView.setBackgroundColor(Color.TRANSPARENT);
            return pagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(R.color.pinkb));
            indicator.setRoundRadius(3f);
            return indicator;
        }
    }


    /**
     * One TypeSubFragment per type, created from the type's code. FragmentPagerAdapter keys
     * fragments by getItemId, here the position, and calls getItem only when no fragment exists
     * yet for that key.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return TypeSubFragment.newInstance(tabList.get(position).getCode());
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
