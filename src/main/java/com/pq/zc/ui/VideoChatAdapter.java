package com.pq.zc.ui;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;

import java.util.List;

/**
 * The chat messages shown over the goods video, one bubble per row.
 */
class VideoChatAdapter extends BaseAdapter<String> {

    VideoChatAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * One row per message string. Rows are recycled, so text and radius are set again on every
     * bind.
     */
    @Override
    protected void convert(BaseVH helper, String item) {
        super.convert(helper, item);
        helper.setText(R.id.video_chat_text, item);
        helper.setRadius(R.id.video_chat_text, 30f);
    }
}
