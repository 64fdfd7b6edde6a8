/*
 * Handles the link conversion started by GoTaobaoDialog.onSureClick. On success it stores the
 * converted token and links on the dialog's ware and opens the short link; on error it opens the
 * ware's fallback link. Both paths then close the dialog and its loading dialog.
 */
package com.pq.zc.core.agreement;

import com.pq.zc.core.bean.convert.ConvertBean;
import com.pq.zc.core.net.callback.ConvertCallback;

class GoTaobaoConvertCallback extends ConvertCallback {
    final GoTaobaoDialog dialog;

    GoTaobaoConvertCallback(GoTaobaoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ConvertBean convertBean) {
        String crtoken = convertBean.getTbk_pwd();
        String crslink = convertBean.getCoupon_short_url();
        String crllink = convertBean.getCoupon_click_url();
        // Storing the links here lets a later sure click on the same ware open crslink without
        // converting again.
        dialog.ware.setCrtoken(crtoken);
        dialog.ware.setCrslink(crslink);
        dialog.ware.setCrllink(crllink);
        dialog.openLink(crslink);
        dialog.dismissAll();
        boolean isClickLink = crslink.startsWith("https://s.click.taobao.com");
    }

    @Override
    public void onError(int code, Exception e) {
        dialog.openFallbackLink();
        dialog.dismissAll();
    }
}
