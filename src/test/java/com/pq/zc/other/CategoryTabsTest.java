/*
 * Checks two display rules of the main screen's category views under Robolectric. The category
 * fragment's search field and icon must be no taller than the search bar. A type-grid card that is
 * rebound from a goods without a coupon to one with a coupon must show its coupon tag again.
 */
package com.pq.zc.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.TbMaterielBean;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's 品类 and 分类 tabs. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {

    /**
     * Builds a goods that differs only in coupon amount; 0 is the case the second test expects to
     * hide the coupon tag.
     */
    private static TbMaterielBean goods(float coupon) {
        TbMaterielBean item = new TbMaterielBean();
        item.setTitle("goods");
        item.setZkFinalPrice("39.9");
        item.setCouponAmount(coupon);
        return item;
    }

    @Test
    public void categorySearchFieldAndIconFitTheSearchBar() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment category = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        // These are the heights declared in the layout params, not measured sizes.
        int bar = category.mSrchBarLayout.getLayoutParams().height;
        assertTrue(category.mEditText.getLayoutParams().height <= bar);
        assertTrue(category.mSrchIcon.getLayoutParams().height <= bar);
    }

    @Test
    public void aTypeCardReusedForAGoodsWithACouponShowsItsCouponTag() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 2));
        TypeAdapter adapter = new TypeAdapter(R.layout.page_type_item, new ArrayList<>(Arrays.asList(goods(0f), goods(10f))));
        grid.setAdapter(adapter);
        // The grid binds one card to the goods without a coupon, then reuses it for the next one.
        BaseVH card = adapter.createViewHolder(grid, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        assertEquals(View.GONE, card.getView(R.id.type_cop_layout).getVisibility());
        // Binding the same holder again is what tests reuse: if binding index 1 did not set the
        // tag back, the card would keep the GONE left by index 0.
        adapter.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.getView(R.id.type_cop_layout).getVisibility());
    }
}
