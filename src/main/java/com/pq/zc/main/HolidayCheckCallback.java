/*
 * Decides from a small text reply whether a holiday template should be loaded. A reply of "1"
 * leads to loadHolidayTemplate. Any other non-empty reply stores the day of the check with a zero
 * deadline and falls back to loadRemoteTemplate. An empty reply or an error also ends at
 * loadRemoteTemplate.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;

import okhttp3.Call;

class HolidayCheckCallback extends JsonCallback {
  /**
   * Timestamp given by the caller, stored as the day of the last check when no holiday template
   * applies.
   */
  final long today;

  final TjBaseFragment fragment;

  HolidayCheckCallback(TjBaseFragment fragment, long today) {
    this.fragment = fragment;
    this.today = today;
  }

  @Override
  public void onComplete(String response) {
    super.onComplete(response);
    if (AppUtils.isEmpty(response)) {
      onError(null, new Exception("请求数据为空"), -1);
    } else {
      AppUtils.log("checkHolidayTemplate:"+response);
      // An exact string match is needed; "1" with spaces or other text takes the remote path.
      if (response.equals("1")) {
        fragment.loadHolidayTemplate();
      } else {
        PreferenceUtils.put(fragment.getContext(), "holiday_today", today);
        // A zero deadline records that no holiday template is active.
        PreferenceUtils.put(fragment.getContext(), "holiday_deadline", 0L);
        fragment.loadRemoteTemplate();
      }
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    AppUtils.log("checkHolidayTemplate: onError:"+id+" "+e.getMessage());
    fragment.loadRemoteTemplate();
  }
}
