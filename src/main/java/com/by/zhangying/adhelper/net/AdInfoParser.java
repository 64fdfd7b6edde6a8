package com.by.zhangying.adhelper.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an app's facts from the reply of an ad's download info URL:
 * {"ret":0,"data":{"appName":"..","authorName":"..","versionName":"..","iconUrl":".."}}.
 */
public class AdInfoParser {

    /**
     * Null for empty text, broken JSON, a ret other than 0 or a missing data object.
     */
    public static AdInfo parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            // A missing ret counts as -1, so a reply without ret is refused too.
            if (root.optInt("ret", -1) != 0 || data == null) {
                return null;
            }
            AdInfo info = new AdInfo();
            // optString gives an empty string for a missing field, so all four fields are always
            // non-null.
            info.title = data.optString("appName");
            info.developer = data.optString("authorName");
            info.version = data.optString("versionName");
            info.iconUrl = data.optString("iconUrl");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public static class AdInfo {
        public String title;
        public String developer;
        public String version;
        public String iconUrl;
    }
}
