/*
 * Full-screen dialog that asks the user to confirm an app download reported through the ad SDK's
 * DownloadConfirmCallBack. The background and window size follow the orientation captured at
 * construction. show() starts an AdInfoLoadTask on the url, which fills the package-private views.
 * Close, confirm, back and outside touches are reported to the callback when one is set.
 */
package com.by.zhangying.adhelper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.util.ScreenUtils;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class DownloadConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-private so AdInfoLoadTask can hand it to Glide.
     */
    Context context;

    private DownloadConfirmCallBack callback;
    private String url;
    private int orientation;
    private Button confirmButton;
    private Button closeButton;
    TextView versionView;
    TextView developerView;
    TextView titleView;
    ImageView iconView;

    public DownloadConfirmDialog(Context context, String url, DownloadConfirmCallBack callBack) {
        super(context, R.style.DownloadConfirmDialogFullScreen);

        this.context = context;
        this.callback = callBack;
        this.url = url;
        // Read only once, here, so a later rotation changes neither the background chosen in
        // initViews nor the sizing in onStart.
        orientation = context.getResources().getConfiguration().orientation;
        // Must come before setContentView in initViews, because a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void loadUrl(String url) {
        Log.e("ConfirmDialog", "loadUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new AdInfoLoadTask(this).execute(url);
    }

    private void initViews() {
        setContentView(R.layout.download_confirm_dialog);
        View root = this.findViewById(R.id.download_confirm_root);
        // Any other orientation value leaves the root without a background.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            root.setBackgroundResource(R.drawable.download_confirm_background_portrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            root.setBackgroundResource(R.drawable.download_confirm_background_landscape);
        }
        developerView = findViewById(R.id.ten_dialog_dev);
        titleView = findViewById(R.id.ten_dialog_title);
        versionView = findViewById(R.id.ten_dialog_version);
        iconView = findViewById(R.id.ten_dialog_icon);

        closeButton = findViewById(R.id.download_confirm_close);
        closeButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.download_confirm_confirm);
        confirmButton.setOnClickListener(this);
    }

    public void setInstallText() {
        confirmButton.setText("立即安装");
    }

    /**
     * Cancelling, including by a touch outside, also reports onCancel to the callback.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Close reports onCancel and confirm reports onConfirm, and then both dismiss. Dismiss
        // does not go through cancel, so onCancel is reported once. Clicks from any other view
        // return without dismissing.
        if (v == closeButton) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (v == confirmButton) {
            if (callback != null) {
                callback.onConfirm();
            }
        } else {
            return;
        }
        dismiss();
    }

    @Override
    protected void onStart() {
        // On a 2000 px tall portrait screen the dialog is full width and 1200 px high; on a 2400
        // px wide landscape screen it is 1200 px wide and full height.
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (0.6 * screenHeight);
            lp.windowAnimations = R.style.DownloadConfirmDialogAnimationUp;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (int) (0.5 * screenWidth);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.windowAnimations = R.style.DownloadConfirmDialogAnimationRight;
        }
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // Once the dialog is shown, the window animations are reset to 0, so the slide style set
        // above applies when it appears but not to later transitions.
        setOnShowListener(new WindowAnimationDisabler(this));
    }

    @Override
    public void show() {
        super.show();
        try {
            // An exception while starting the load is logged, and the dialog stays open with its
            // layout defaults.
            loadUrl(url);
        } catch (Exception e) {
            Log.e("ConfirmDialog", "load error url:" + url, e);
        }
    }
}
