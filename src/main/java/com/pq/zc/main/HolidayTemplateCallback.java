/*
 * Fetches the holiday template and applies it only if its deadline is still ahead and its
 * versionCode is within range. The fetch time and the deadline are saved to preferences first.
 * Every failure goes through onError to loadRemoteTemplate: an empty reply (-1), an expired
 * deadline (-3), an out-of-range versionCode (-2) or template data that does not parse (-1).
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.HolidayTempBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class HolidayTemplateCallback extends JsonCallback {
  final TjBaseFragment fragment;

  HolidayTemplateCallback(TjBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete(String response) {
    // Set only on the paths that reach the shared onError call at the end. The success and
    // rejection paths return before it.
    Exception e;
    if (AppUtils.isEmpty(response)) {
      e = new Exception("请求数据为空");
    } else {
      AppUtils.log("loadHolidayTemplate:" + response);
      HolidayTempBean bean = com.alibaba.fastjson.JSON.parseObject(response, HolidayTempBean.class);
      PreferenceUtils.put(fragment.getContext(), "holiday_today", System.currentTimeMillis());
      PreferenceUtils.put(fragment.getContext(), "holiday_deadline", bean.getDeadline());
      // The deadline is compared with the current time in milliseconds, so it has to be an epoch
      // time in milliseconds.
      if (System.currentTimeMillis() > bean.getDeadline()) {
        onError(null, new Exception("节日模板已过有效期"), -3);
        return;
      }
      try {
        String tempData = bean.getTemplateData();
        AppUtils.log("loadHolidayTemplate templateData:"+tempData);
        fragment.mTemplate = new JSONObject(tempData);
        // Only versionCode 6114, 6115 or 6116 is accepted: 6113 fails the strict lower bound and
        // 6117 fails the upper bound.
        if (fragment.mTemplate.has("versionCode") && fragment.mTemplate.getInt("versionCode") > 6113&&fragment.mTemplate.getInt("versionCode") <= 6116) {
          AppUtils.log("使用节日模板 = " + fragment.mTemplate.getString("templateName"));
          PreferenceUtils.put(fragment.getContext(), "holiday_deadline", bean.getDeadline());
          fragment.applyTemplate();
        } else {
          // Clears the saved deadline so a rejected template is not treated as active.
          PreferenceUtils.put(fragment.getContext(), "holiday_deadline", 0);
          onError(null, new Exception("节日模板不可以"), -2);
        }
        return;
      } catch (JSONException e1) {
        e = e1;
        e.printStackTrace();
      }
    }
    onError(null, e, -1);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    AppUtils.log("loadHolidayTemplate:"+id+" "+e.getMessage());
    fragment.loadRemoteTemplate();
  }
}
