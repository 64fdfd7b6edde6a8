package com.pq.zc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.dialog.DialogCallback;

/**
 * Share sheet of a collected ware: tag 0 copies its Taobao token, 1 its link (short, else long),
 * 2 to 4 open the share screen on WeChat, moments or QQ. A copy with nothing to copy keeps the
 * sheet open.
 */
class ShareDialogListener implements DialogCallback {
    final CollectActivity activity;
    final WareBean ware;
    final BottomDialog dialog;

    ShareDialogListener(CollectActivity activity, WareBean ware, BottomDialog dialog) {
        this.activity = activity;
        this.ware = ware;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        if (tag < 2) {
            String text = tag == 0 ? ware.getCrtoken()
                    : TextUtils.isEmpty(ware.getCrslink()) ? ware.getCrllink() : ware.getCrslink();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ClipboardUtils.copyText(activity.getApplicationContext(), text);
            AppUtils.showToast(tag == 0 ? "淘口令已复制" : "链接已复制");
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
            intent.putExtra("channel", tag - 2);
            intent.putExtra("bean", JSON.toJSONString(ware));
            activity.startActivity(intent);
        }
        dialog.dismiss();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
