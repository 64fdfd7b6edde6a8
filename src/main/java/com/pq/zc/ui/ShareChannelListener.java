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
 * Share sheet of a converted (Pinduoduo) goods: tag 1 copies the short link, else the long one;
 * tags 2 to 4 open ShareBaobeiActivity with channels 0 to 2. A goods without a token or link
 * leaves the sheet open.
 */
class ShareChannelListener implements DialogCallback {
    final DetailActivity activity;

    final WareBean ware;

    final BottomDialog dialog;

    ShareChannelListener(DetailActivity activity, WareBean ware, BottomDialog dialog) {
        this.activity = activity;
        this.ware = ware;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        if (tag == 0 || tag == 1) {
            String text = tag == 0 ? ware.getCrtoken() : ware.getCrslink();
            if (tag == 1 && TextUtils.isEmpty(text)) text = ware.getCrllink();
            if (TextUtils.isEmpty(text)) return;
            ClipboardUtils.copyText(activity.getApplicationContext(), text);
            AppUtils.showToast(tag == 0 ? "口令已复制" : "链接已复制");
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
