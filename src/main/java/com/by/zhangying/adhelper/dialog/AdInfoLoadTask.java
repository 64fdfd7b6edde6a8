/*
 * Fetches app details for DownloadConfirmDialog through AsyncStringTask. The resulting JSON is
 * parsed by AdInfoParser, and the parsed fields fill the dialog's icon, title, version and
 * developer views.
 */
package com.by.zhangying.adhelper.dialog;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.net.AdInfoParser;
import com.by.zhangying.adhelper.net.AsyncStringTask;

class AdInfoLoadTask extends AsyncStringTask {
    final DownloadConfirmDialog dialog;

    AdInfoLoadTask(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    protected void onPostExecute(String json) {
        AdInfoParser.AdInfo info = AdInfoParser.parse(json);
        // When parsing yields null, the views keep their layout contents.
        if (info == null) return;
        Glide.with(dialog.context).load(info.iconUrl).into(dialog.iconView);
        dialog.titleView.setText(info.title);
        dialog.versionView.setText(info.version);
        dialog.developerView.setText("开发者：" + info.developer);

        UrlTransformFilter filter = new UrlTransformFilter(this);
    }
}
