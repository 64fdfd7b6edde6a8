/*
 * Static helpers that read, write and clear the system clipboard through one cached
 * ClipboardManager, plus a parser for copied share text. takeClipboardText clears the clipboard
 * after reading non-empty text, so the same text is returned only once.
 */
package com.pq.zc.core.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    private static ClipboardManager clipboardManager;

    /**
     * 判断复制的内容是否为标准的淘口令格式，是则取出“这段描述”与“后到”之间的部分，
     * 否则用 $#$#$ 包裹原内容返回
     */
    public static String extractContent(String content) {
        // content must not be null. The middle test is met by any text containing 寳. For example,
        // "【x寳】这段描述ABC后到y" gives "ABC", and "abc" gives "$#$#$abc$#$#$".
        boolean isTaoToken = content.startsWith("【") &&
                (content.contains("淘♂寳♀") || content.contains("淘寳") || content.contains("寳"))
                && content.contains("】") && (content.contains("这段描述")) &&
                content.contains("后到");
        if (isTaoToken) {
            // Takes the text after the first 这段描述, up to any second 这段描述, then cuts it at the
            // first 后到.
            String newString = content.split("这段描述")[1];
            return newString.split("后到")[0];
        }
        return new StringBuilder().append("$#$#$").append(content).append("$#$#$").toString();
    }

    public static void clearClipboard(Context context) {
        ensureClipboard(context);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    public static void copyText(Context context, String text) {
        try {
            ensureClipboard(context);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        } catch (Exception ignored) {
        }
    }

    public static String takeClipboardText(Context context) {
        try {
            ensureClipboard(context);
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText(); //获取内容
                if (!TextUtils.isEmpty(text)) { //判断内容是否为空
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                    //返回内容
                    return text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when there is no clip, when the first item's text is empty, or when reading
        // throws.
        return "";
    }

    private static void ensureClipboard(Context context) {
        // The manager from the first context is cached in a static field and reused for every
        // later call, whatever context is passed.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }
}
