/*
 * Unit-checks two pure ShopApi helpers: building the request signature and appending parameters as
 * path segments.
 */
package com.pq.zc.core.api;

import static org.junit.Assert.assertEquals;

import com.pq.zc.core.util.AppUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

    @Test
    public void signIsMd5OfTheNonNullPartsJoinedWithUnderscores() {
        // The null argument is skipped and the other three are joined with underscores before
        // hashing, so four arguments give three parts.
        assertEquals(AppUtils.md5("6116_abc_2026-12-12"), ShopApi.buildSign(6116, null, "abc", "2026-12-12"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.md5("123456"));
    }

    @Test
    public void urlParamsBecomePathSegments() {
        // LinkedHashMap keeps insertion order, which is the segment order expected. The expected
        // value is not URL-encoded.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", "运动鞋");
        params.put("min_id", "1");
        assertEquals("http://v2.api.haodanku.com/get_keyword_items/apikey/K/keyword/运动鞋/min_id/1",
                ShopApi.buildUrlParams("http://v2.api.haodanku.com/get_keyword_items/apikey/K", params));
    }
}
