package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * Reads the hot words out of the resources reply {rid, packageName, hotWords} and shows the first
 * few on the search screen.
 */
class SearchHotWordCallback extends JsonCallback {
    final SearchActivity activity;

    SearchHotWordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // A reply without "hotWords" gives null, and the screen keeps its empty list.
        JSONArray words = JSON.parseObject(data).getJSONArray("hotWords");
        // The screen may be gone by the time the reply arrives.
        if (words == null || activity.isFinishing()) {
            return;
        }
        // Replaces the whole list, so a later "more" tap shows every word received.
        activity.hotWords = words.toJavaList(String.class);
        activity.showHotWords(SearchActivity.HOT_WORDS_SHOWN);
    }
}
