package com.pq.zc.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.util.AppLauncher;
import com.pq.zc.core.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享APP: shows the app's share poster. A channel saves the poster into the gallery (media
 * scanned so it shows there) and opens WeChat or QQ, where the user picks it for friends; no share
 * SDK is used.
 */
public class ShareActivity extends BaseActivity {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** Connected while the saved poster is scanned; MediaScanCallback disconnects and clears it. */
    static MediaScannerConnection mediaScanner;

    ImageView mBack;
    TextView mWechat;
    TextView mQq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_back) {
            finish();
            return;
        }
        // Any id other than back and QQ is treated as WeChat.
        boolean qq = id == R.id.share_qq;
        String packageName = qq ? QQ_PACKAGE : WECHAT_PACKAGE;
        String channel = qq ? "QQ" : "微信";
        File file;
        try {
            // The poster is saved before the install check, so it is in the gallery either way.
            file = savePoster();
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
            return;
        }
        // The scan is what makes the new file appear in the gallery.
        scanFile(file.getAbsolutePath());
        if (AppUtils.isAppInstalled(this, packageName)) {
            AppUtils.showToast("分享海报已保存到相册，请在" + channel + "中选择发送");
            // Opens the app's start screen only; the user picks the saved poster there.
            AppLauncher.launchApp(this, packageName, null);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("未安装" + channel + "，分享海报已保存到相册")
                    .setPositiveButton("确定", new ShareDialogCloseListener(this))
                    .show();
        }
    }

    /** Writes the poster as a PNG into the public Pictures folder and returns the file. */
    File savePoster() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder is created only when missing; failing to create it ends as the "保存失败" toast
        // in onClick.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // One fixed name per package, so each share overwrites the previous poster.
        File file = new File(dir, getPackageName() + "_share.png");
        Bitmap poster = BitmapFactory.decodeResource(getResources(), R.drawable.share_app_poster);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void scanFile(String path) {
        // A connection left over from an earlier share is dropped before a new one starts.
        if (mediaScanner != null) {
            mediaScanner.disconnect();
        }
        // Uses the application context, so the static field does not hold on to this activity.
        mediaScanner = new MediaScannerConnection(getApplicationContext(), new MediaScanCallback(path, "image/png"));
        mediaScanner.connect();
    }
}
