/*
 * Prefixes a title with a space and sets an image span over that space holding the shop's platform
 * icon. The icon is sized to a third of the icon size, which is a thirtieth of the screen width.
 */
package com.zx.taokesdk.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.core.util.widget.CenterAlignImageSpan;

/**
 * 标题前加平台图标
 */
public class TextViewHelper {

    /**
     * The title after the shop's platform icon: shop type "1" Tmall, any other Taobao.
     */
    public static CharSequence setLeftImage(Context context, String shopType, String title) {
        // A null title still yields the one-character space that the span covers.
        SpannableString text = new SpannableString(" " + (title == null ? "" : title));
        Drawable icon = context.getResources().getDrawable("1".equals(shopType) ? R.drawable.tk_ic_tmall : R.drawable.tk_ic_tb);
        int size = Util.getIconSize(context) / 3;
        icon.setBounds(0, 0, size, size);
        text.setSpan(new CenterAlignImageSpan(icon), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
