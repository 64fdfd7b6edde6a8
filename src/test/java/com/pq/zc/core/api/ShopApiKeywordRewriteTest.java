package com.pq.zc.core.api;

import static org.junit.Assert.assertEquals;

import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.net.callback.HdkListCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShopApi.searchKeyword sends the category names 鞋品 and 文体 as 运动鞋 and 健身器材. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiKeywordRewriteTest {

    private static Set<String> search(String keyword) throws Exception {
        final List<List<HdkBean>> got = new ArrayList<>();
        ShopApi.searchKeyword(1, keyword, -1, new HdkListCallback() {
            @Override public void onListLoaded(List<HdkBean> list) { got.add(list); }
            // An error yields an empty list, so the assert fails instead of the wait timing out.
            @Override public void onError(int code, Exception e) { got.add(new ArrayList<>()); }
        });
        TestBackend.await(() -> !got.isEmpty());
        Set<String> ids = new HashSet<>();
        for (HdkBean b : got.get(0)) ids.add(b.getItemid());
        return ids;
    }

    @Test
    public void categoryNamesAreSearchedAsTheirGoods() throws Exception {
        TestBackend.start();
        // 鞋品 as such would also match the canvas shoes of that category: only the Taobao/Tmall sports shoes come.
        assertEquals(new HashSet<>(Arrays.asList("600100000017", "600100000020")), search("鞋品"));
        // 文体 as such would also match the yoga mats: only the fitness equipment comes.
        assertEquals(new HashSet<>(Arrays.asList("600100000037")), search("文体"));
    }
}
