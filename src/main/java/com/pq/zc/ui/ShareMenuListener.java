/*
 * Handles taps in a ware's share dialog, choosing the action from the tapped view's integer tag.
 * Tag 0 copies the token, and tag 1 copies the short link or else the click link. Tags 2 to 4 open
 * ShareBaobeiActivity with channel 0 to 2 and the ware as JSON. Copy actions show a toast, and the
 * dialog closes after each action that completes.
 */
package com.pq.zc.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.dialog.DialogCallback;

class ShareMenuListener implements DialogCallback {
    final Activity activity;
    final WareBean ware;
    final BottomDialog dialog;

    ShareMenuListener(Activity activity, WareBean ware, BottomDialog dialog) {
        this.activity = activity;
        this.ware = ware;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer; casting to int unboxes it, so a view without a tag throws.
        int ft = (int) v.getTag();
        String msg = null;
        switch (ft) {
            case 0: {
                String crtoken = ware.getCrtoken();
                // An empty value or the text "无" or "null" counts as no token, and the method
                // returns without a toast and without closing the dialog.
                if (TextUtils.isEmpty(crtoken) || crtoken.equals("无") || crtoken.equals("null")) {
                    return;
                }
                ClipboardUtils.copyText(activity.getApplicationContext(), crtoken);
                msg = "淘口令已复制";
                break;
            }
            case 1: {
                String crsLink = ware.getCrslink();
                // Falls back to the click link when the short link is empty; when both are empty,
                // nothing happens and the dialog stays open.
                if (TextUtils.isEmpty(crsLink)) crsLink = ware.getCrllink();
                if (TextUtils.isEmpty(crsLink)) return;
                ClipboardUtils.copyText(activity.getApplicationContext(), crsLink);
                msg = "链接已复制";
                break;
            }
            case 2: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                // The three share cases differ only in the channel extra; the ware is sent as JSON
                // under "bean".
                intent.putExtra("channel", 0);
                intent.putExtra("bean", JSON.toJSONString(ware));
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                intent.putExtra("channel", 1);
                intent.putExtra("bean", JSON.toJSONString(ware));
                activity.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                intent.putExtra("channel", 2);
                intent.putExtra("bean", JSON.toJSONString(ware));
                activity.startActivity(intent);
                break;
            }
            // Unknown tags return without closing the dialog.
            default:
                return;
        }

        if (null != msg) {
            AppUtils.showToast(msg);
        }
        this.dialog.dismiss();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {

    }
}
