/*
 * Builds the smallest BaseActivity subclass, whose content is only the shared empty view. It then
 * checks the text and top image that showEmptyView picks for each type, and what showLoading
 * shows.
 */
package com.pq.zc.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.pq.zc.core.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityEmptyViewTest {

    /** The smallest screen on BaseActivity: its content is the shared empty view. */
    public static class EmptyHost extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_refresh_empty;
        }

        @Override
        protected void initView() {
            ViewGroup root = findViewById(android.R.id.content);
            // The inflated layout is removed first, so the content holds only the view that
            // createEmptyView builds under root.
            root.removeAllViews();
            root.addView(createEmptyView(root));
        }
    }

    @Test
    public void emptyViewPicksNoDataOrNetworkError() {
        EmptyHost host = Robolectric.buildActivity(EmptyHost.class).setup().get();

        // Type 0 selects the no-data text and image; type 1 selects the network-error ones. With 0
        // and an empty string as the other two arguments, the default texts stay.
        host.showEmptyView(0, 0, "");
        assertEquals("暂无数据", host.emptyText.getText().toString());
        // Index 1 of the compound drawables is the top one, so the image sits above the text.
        assertEquals(R.mipmap.empty_no_data,
                shadowOf(host.emptyText.getCompoundDrawables()[1]).getCreatedFromResId());

        host.showEmptyView(1, 0, "");
        assertEquals("网络出错了", host.emptyText.getText().toString());
        assertEquals(R.mipmap.empty_net_error,
                shadowOf(host.emptyText.getCompoundDrawables()[1]).getCreatedFromResId());

        // showLoading reuses emptyText for its message and makes emptyLoading visible.
        host.showLoading(0, "");
        assertEquals("数据加载中...", host.emptyText.getText().toString());
        assertEquals(View.VISIBLE, host.emptyLoading.getVisibility());
    }
}
