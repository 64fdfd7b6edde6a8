/*
 * Shows a poster and a share text for one goods item and sends them to WeChat or QQ. initData
 * reads and clamps the channel and parses the goods. initView fills the poster views and the
 * editable text from the goods, or shows a closing dialog when there is none. onClick copies the
 * text, saves the poster drawn from posterLayout into the gallery, or shares both through an
 * ACTION_SEND intent aimed at the channel's package. onTouch lets the text box scroll inside its
 * parent.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;

/**
 * 分享宝贝：商品海报与分享文案。The goods arrives as the "bean" extra (WareBean JSON), the target as
 * "channel": 0 WeChat friends, 1 WeChat moments, 2 QQ friends.
 */
public class ShareBaobeiActivity extends BaseActivity {
    /**
     * Indexed by channel together with CHANNEL_PACKAGES; both WeChat entries use one package, so
     * friends and moments differ only in the label.
     */
    private static final String[] CHANNEL_NAMES = {"微信", "朋友圈", "QQ"};
    private static final String[] CHANNEL_PACKAGES = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq"};

    ImageView mBack;
    LinearLayout posterLayout;
    ImageView posterPic;
    TextView posterTitle;
    TextView posterPrice;
    TextView posterSprice;
    TextView posterLink;
    EditText shareText;
    TextView mCopy;
    TextView mSave;
    TextView mShare;

    WareBean ware;
    int channel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_baobei;
    }

    @Override
    protected void initData() {
        super.initData();
        channel = getIntent().getIntExtra("channel", 0);
        // Out-of-range channels fall back to 0, so an extra of 5 shares to WeChat friends instead
        // of indexing past the arrays.
        if (channel < 0 || channel >= CHANNEL_NAMES.length) channel = 0;
        String bean = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(bean)) {
            // ware stays null when the extra is absent or empty, which initView handles.
            ware = JSON.parseObject(bean, WareBean.class);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (ware == null) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("商品信息有误，无法分享")
                    .setCancelable(false)
                    .setPositiveButton("确认", new ShareBaobeiCloseListener(this))
                    .show();
            // Returning here skips the poster setup, which reads ware.
            return;
        }
        mShare.setText("分享到" + CHANNEL_NAMES[channel]);
        // 海报：图片、标题、券后价与原价、口令或链接
        Glide.with(this).load(ware.getSicon()).apply(BaseApplication.getLoadingOptions()).into(posterPic);
        posterTitle.setText(ware.getSname());
        // The coupon price is worked out once here and passed to buildShareText, so the poster and
        // the text show the same figure.
        float price = PriceUtil.subtract(ware.getSprice(), ware.getCoupon());
        posterPrice.setText("券后价￥" + PriceUtil.formatPrice(price));
        posterSprice.setText("原价￥" + PriceUtil.formatPrice(ware.getSprice()));
        // setFlags replaces the paint's other flags, so anti-aliasing is named again beside the
        // strike-through.
        posterSprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        posterLink.setText(hasToken() ? "复制口令" + ware.getCrtoken() + "打开手机淘宝" : getLink());
        shareText.setText(buildShareText(price));
    }

    private boolean hasToken() {
        String token = ware.getCrtoken();
        // An empty token, or the words "无" or "null", counts as no token, so the link is used
        // instead.
        return !TextUtils.isEmpty(token) && !token.equals("无") && !token.equals("null");
    }

    // 短链优先，其次长链，最后是未转链的领券/商品链接
    private String getLink() {
        if (!TextUtils.isEmpty(ware.getCrslink())) return ware.getCrslink();
        if (!TextUtils.isEmpty(ware.getCrllink())) return ware.getCrllink();
        // With a coupon above 0 the coupon link is chosen; otherwise the goods link is used.
        return ware.getCoupon() > 0 ? ware.getCllink() : ware.getSllink();
    }

    private String buildShareText(float price) {
        StringBuilder sb = new StringBuilder(ware.getSname());
        sb.append("\n【原价】￥").append(PriceUtil.formatPrice(ware.getSprice()));
        if (ware.getCoupon() > 0) {
            sb.append("\n【优惠券】").append(PriceUtil.formatPrice(ware.getCoupon())).append("元");
        }
        sb.append("\n【券后价】￥").append(PriceUtil.formatPrice(price));
        if (hasToken()) {
            sb.append("\n复制本条信息").append(ware.getCrtoken()).append("打开手机淘宝即可领券购买");
        } else {
            sb.append("\n【购买链接】").append(getLink());
        }
        return sb.toString();
    }

    // 海报存入相册，返回其 uri；海报尚未布局或保存失败时为 null
    private Uri savePoster() {
        // A width or height of 0 means the poster has not been laid out yet, and
        // Bitmap.createBitmap would reject a zero size.
        if (posterLayout.getWidth() <= 0 || posterLayout.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // The layout is drawn at its on-screen size, so the saved image matches what the user
        // sees.
        posterLayout.draw(new Canvas(bitmap));
        try {
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                    "share_" + ware.getSid(), ware.getSname());
            // insertImage gives null when the gallery write fails, and that is reported as null
            // just like a thrown error.
            return uri == null ? null : Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_baobei_back) {
            finish();
        } else if (id == R.id.share_baobei_copy) {
            ClipboardUtils.copyText(getApplicationContext(), shareText.getText().toString());
            AppUtils.showToast("文案已复制");
        } else if (id == R.id.share_baobei_save) {
            AppUtils.showToast(savePoster() != null ? "海报已保存到相册" : "保存失败");
        } else if (id == R.id.share_baobei_share) {
            String pkg = CHANNEL_PACKAGES[channel];
            if (!AppUtils.isAppInstalled(this, pkg)) {
                AppUtils.showToast("请先安装" + (channel == 2 ? "QQ" : "微信"));
                return;
            }
            // 文案先复制，分享时可直接粘贴
            String text = shareText.getText().toString();
            ClipboardUtils.copyText(getApplicationContext(), text);
            Uri poster = savePoster();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(pkg);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Without a saved poster the share falls back to text only.
            if (poster != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, poster);
            } else {
                intent.setType("text/plain");
            }
            startActivity(intent);
            AppUtils.showToast("文案已复制，可粘贴到分享内容");
        }
    }

    // 文案可滚动时，触摸期间不让外层 ScrollView 抢走滑动
    public boolean onTouch(View view, MotionEvent event) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            // Interception stays blocked for every event except ACTION_UP, and returning false
            // lets the text box still scroll and edit normally.
            view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
