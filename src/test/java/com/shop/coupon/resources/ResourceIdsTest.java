/*
 * Checks under Robolectric that ids in R$mipmap and R$plurals resolve back to resource entries of
 * the same name. It also checks that one mipmap id is typed as a mipmap, so each generated id
 * points at the intended resource.
 */
package com.shop.coupon.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void givenIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("app_splash_bg", res.getResourceEntryName(R$mipmap.app_splash_bg));
        assertEquals("xt_zqgl", res.getResourceEntryName(R$mipmap.xt_zqgl));
        assertEquals("mipmap", res.getResourceTypeName(R$mipmap.xt_zqgl));
        assertEquals("mtrl_badge_content_description",
                res.getResourceEntryName(R$plurals.mtrl_badge_content_description));
    }
}
