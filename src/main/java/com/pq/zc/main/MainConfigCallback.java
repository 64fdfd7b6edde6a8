package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.bean.BottomButtonBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.PreferenceUtils;

import java.util.List;

/**
 * The server's app config: the ad and open-mode switches are kept in the preferences that
 * AppUtils reads, and its bottom buttons become web tabs.
 */
class MainConfigCallback extends JsonCallback {
    /**
     * Only these keys are stored, each as a long. A key missing from the reply keeps its stored
     * value.
     */
    private static final String[] SWITCHES = {"ad_switch", "video_ad", "open_mode", "fanli_open"};
    final MainActivity activity;

    MainConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject config = JSON.parseObject(data);
        if (config == null) {
            return;
        }
        for (String key : SWITCHES) {
            if (config.containsKey(key)) {
                PreferenceUtils.put(activity, key, config.getLongValue(key));
            }
        }
        // If the reply has no buttons, nothing is parsed and no tabs are added.
        List<BottomButtonBean> buttons = JSON.parseArray(config.getString("buttons"), BottomButtonBean.class);
        // An activity that is finishing gets no new tabs.
        if (buttons != null && !activity.isFinishing()) {
            activity.addButtonTabs(buttons);
        }
    }
}
