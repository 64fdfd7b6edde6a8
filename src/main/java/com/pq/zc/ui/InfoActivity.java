/*
 * Renders the about screen. initView sizes the back button and icon from unitSize, shows the
 * version name read from the package manager and fills the texts from string resources. onClick
 * either closes the screen or opens HtmlActivity with a title and one of the two agreement links.
 * On the icon it instead records the tap time and, after six taps within a second, shows a long
 * toast of device and app values.
 */
package com.pq.zc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.utils.AgreementLinks;
import com.pq.zc.core.util.AppUtils;

public class InfoActivity extends BaseActivity {
    ImageView mBack;
    ImageView mIcon;
    TextView mTitle;
    TextView mVersion;
    TextView mAgreement;
    TextView mPrivacy;
    TextView mEmail;
    TextView mPhone;
    TextView mBeian;

    /**
     * Sliding window of the last six icon tap times in uptime milliseconds, oldest at index 0.
     */
    long[] clickTimes = new long[6];

    private String getVersionName() {
        // Stays empty when the package lookup throws, so the label then reads just "Ver:".
        String name = "";
        try {
            Context context = BaseApplication.getContext();
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception err) {
            err.printStackTrace();
        }
        return name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Example: unitSize 80 gives dts 10 and dms 48, and the icon becomes 120 by 120.
        int dts = unitSize / 8;
        int dms = unitSize*3/5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dms, dms);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(dts, dts, dts, dts);
        mBack.setLayoutParams(params);
        mBack.setPadding(dts, dts, dts, dts);

        LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(unitSize * 3/2,unitSize * 3/2);
        mIcon.setLayoutParams(li);

        mVersion.setText("Ver:" + getVersionName());
        mTitle.setText(getString(R.string.abt_title));
        mPhone.setText(getString(R.string.abt_phone));
        mBeian.setText(getString(R.string.abt_copyright));
        mAgreement.setText(getString(R.string.abt_agreement));
        mPrivacy.setText(getString(R.string.abt_privacy));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.info_back) finish();
        else if (id == R.id.info_content_agreement || id == R.id.info_content_privacy) {
            Intent intent = new Intent(InfoActivity.this, HtmlActivity.class);
            // The title and the link come from the same id test, so the agreement title always
            // goes with the agreement link.
            intent.putExtra("title", id == R.id.info_content_agreement ? "用户协议" : "隐私政策");
            intent.putExtra("link", id == R.id.info_content_agreement ? AgreementLinks.userAgreementUrl(this) : AgreementLinks.privacyPolicyUrl(this));
            startActivity(intent);
        } else if (id == R.id.info_icon) {
            // Six taps on the icon within one second show diagnostic information.
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
            // Example: taps at 0, 150, 300, 450, 600 and 900 ms put 0 at index 0, and 0 < 900 -
            // 1000 is false, so the toast shows. Until six taps are recorded index 0 is still 0,
            // which counts as too old once uptime exceeds 1000 ms.
            if (clickTimes[0] < SystemClock.uptimeMillis() - 1000L) {
                return;
            }

            // Resets the window so the next toast needs six fresh taps.
            clickTimes = new long[6];
            StringBuilder sb = new StringBuilder();
            sb.append("TI: " + AppUtils.getTi());
            sb.append("\nDevelopVersion: " + "9.4" + " AI:" + new StringBuffer("YOUR_APP_ID_REVERSED").reverse().toString());
            sb.append("\nRI: " + AppUtils.getRid() + " PackageName: " + AppUtils.getPackageName());
            // The SHA1 line is added only when getAsStatus returns 1.
            boolean debug = AppUtils.getAsStatus(this) == 1;
            sb.append("\nAS: " + debug);
            if (debug) {
                sb.append("\nCI:  TI: " );
                sb.append("\nSHA1: " + AppUtils.getSha1(this));
            }
            Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
