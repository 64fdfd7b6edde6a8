/*
 * Checks that ClipboardUtils returns clipboard text once and then clears it, and that
 * extractContent cuts a key out of share text or wraps other text in markers.
 */
package com.pq.zc.core.clipboard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilsTest {

    @Test
    public void takeClipboardTextReadsOnceThenClears() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardUtils.copyText(context, "连衣裙");
        assertEquals("连衣裙", ClipboardUtils.takeClipboardText(context));
        // The second read returns an empty string, not null.
        assertEquals("", ClipboardUtils.takeClipboardText(context));
    }

    @Test
    public void extractContentCutsTaokoulingOrWrapsOtherText() {
        assertEquals("KEY", ClipboardUtils.extractContent("【淘寳】复制这段描述KEY后到打开"));
        // Text without the share markers is returned between the marker strings.
        assertEquals("$#$#$abc$#$#$", ClipboardUtils.extractContent("abc"));
    }
}
