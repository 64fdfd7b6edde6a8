package com.pq.zc.core.util;

/** Asks the image CDN for a smaller picture. */
public class ImageUrlUtil {

    /**
     * An alicdn picture gets the CDN's size suffix, e.g. x.jpg becomes x.jpg_400x400.jpg (and
     * //host/... gets https:); other urls and already sized ones stay as they are.
     */
    public static String resizeUrl(String url, int size) {
        // Already sized urls are returned first, so calling this twice does not stack suffixes.
        if (url == null || !url.contains("alicdn.com") || url.matches(".*_\\d+x\\d+\\.jpg$")) {
            return url;
        }
        return (url.startsWith("//") ? "https:" + url : url) + "_" + size + "x" + size + ".jpg";
    }
}
