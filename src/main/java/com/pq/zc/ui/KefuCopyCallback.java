/*
 * Runs after a reward video closes: it copies the screen's kefuName to the clipboard, shows a
 * toast saying the account was copied, and opens WeChat.
 */
package com.pq.zc.ui;

import com.by.zhangying.adhelper.information.RewardVideoHelper;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.wechat.WechatHelper;

class KefuCopyCallback implements RewardVideoHelper.AdCloseCallback {
  final LuckyRotaryKefuActivity activity;

  KefuCopyCallback(LuckyRotaryKefuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClosed() {
    // An exception from any of these steps is printed and swallowed, so a failed copy also skips
    // the toast and the WeChat launch.
    try {
      ClipboardUtils.copyText(activity.getApplicationContext(), activity.kefuName);
      AppUtils.showToast("微信公众号已复制");
      WechatHelper.openWechat(activity.getApplicationContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
