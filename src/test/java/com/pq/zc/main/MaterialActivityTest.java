/*
 * Opens MaterialActivity as the home shortcut does, with mid "3786" and the shortcut's title,
 * against the TestBackend with fanli_open set. Once at least two goods are loaded, the test
 * creates one row holder. It binds the first goods, which has a rebate, to it, then the second,
 * whose fcode it has set to 0. The rebate view must go from visible to gone on that same holder.
 */
package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.util.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A material feed as the home shortcut 好货精选 opens it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialActivityTest {

    /** A row that showed a rebate, bound again to goods with none, drops the rebate. */
    @Test
    public void recycledRowDropsTheRebate() throws Exception {
        TestBackend.start();
        AdHelper.init(RuntimeEnvironment.getApplication());
        // The preference is written before the activity is built, so it is already set when the
        // rows are bound.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "fanli_open", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class);
        intent.putExtra("mid", "3786");
        intent.putExtra("title", "好货精选");
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.adapter.getData().size() > 1);
        // Precondition from the backend data: the first goods has a positive fcode, the case that
        // shows the rebate.
        assertTrue(activity.adapter.getData().get(0).getFcode() > 0);
        activity.adapter.getData().get(1).setFcode(0);

        // Adapter positions count header views first, e.g. one header puts data item 0 at position
        // 1.
        int first = activity.adapter.getHeaderLayoutCount();
        // One holder is created and bound twice, as happens when a row is reused while scrolling.
        BaseVH row = activity.adapter.onCreateViewHolder(activity.mRecyclerView, activity.adapter.getItemViewType(first));
        activity.adapter.onBindViewHolder(row, first);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.mt_fanli).getVisibility());
        activity.adapter.onBindViewHolder(row, first + 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.mt_fanli).getVisibility());
    }
}
