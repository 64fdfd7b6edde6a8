/*
 * Exercises the goods detail screen under Robolectric against the local backend. It covers showing
 * a goods and toggling collect, buying and sharing for the shop types mtype 0 and 2, the dialog
 * that opens a stored link, and the login and authorisation prompts. Goods come from the backend's
 * first category list through ShopApi and the app's own JsonCallback, and are handed to the screen
 * as intent extras. An app counts as installed once its package name is registered with
 * Robolectric's package manager. Activity starts are read from the shadow, with a wait for those
 * that follow a backend reply.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;
import com.by.zhangying.adhelper.AdHelper;
import com.alibaba.fastjson.JSON;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.dao.WareDao;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.PreferenceUtils;

import io.realm.Realm;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // what the Application does at start
        Realm.init(RuntimeEnvironment.getApplication());
        AdHelper.init(RuntimeEnvironment.getApplication());
    }

    /** Payload of a backend call, as the app's JsonCallback hands it on. */
    private static String fetch(java.util.function.Consumer<JsonCallback> call) throws Exception {
        // A one-element array lets the anonymous callback hand the payload back; only onSuccess is
        // overridden, so a failed call never fills the slot and the await below does not succeed.
        String[] data = new String[1];
        call.accept(new JsonCallback() {
            @Override
            public void onSuccess(String d) {
                data[0] = d;
            }
        });
        // The callback may fire after accept returns, so the slot is polled until it is filled.
        TestBackend.await(() -> data[0] != null);
        return data[0];
    }

    /** A goods of the backend's first category, as the category list gets it (ShopApi.getShopsList). */
    private static WareBean goods(int mtype) throws Exception {
        List<WareBean> list = JSON.parseArray(fetch(cb -> ShopApi.getShopsList(1, cb)), WareBean.class);
        for (WareBean ware : list) {
            // Returns the first goods in list order with the wanted mtype; the tests ask for 0 and
            // 2.
            if (ware.getMtype() == mtype) return ware;
        }
        throw new AssertionError("no goods of type " + mtype);
    }

    /** Opens the goods as SubFragment does: the goods as "data", its platform as "shop_type". */
    private static DetailActivity open(WareBean ware) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(ware));
        // This path passes request code 2019; the sid-based test at the end builds its intent
        // without it.
        intent.putExtra("reqcode", 2019);
        intent.putExtra("shop_type", ware.getMtype());
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering a PackageInfo makes Robolectric's package manager report the package as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void click(DetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(DetailActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Peeks without consuming so the poll can wait for a start that follows a backend reply,
        // then takes it once it is there.
        TestBackend.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Logs in as the login screen leaves it: the user in UserDao, its token in the preferences. */
    private void logIn(String phone) throws Exception {
        // The SMS goes out first so the backend has a code for this phone; register then returns
        // the user with its token.
        fetch(cb -> ShopApi.sendSms(phone, "", 0, cb));
        UserBean user = JSON.parseObject(fetch(cb -> ShopApi.register(phone, "pwd123", backend.lastSmsCode(phone), "", cb)),
                UserBean.class);
        new UserDao().insert(user, null);
        // The token is stored under utoken next to the user row, matching what the login screen
        // leaves behind.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "utoken", user.getUtoken());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheGoodsAndCollectToggles() throws Exception {
        WareBean ware = goods(0);
        DetailActivity activity = open(ware);
        assertTrue(activity.titleText.getText().toString().endsWith(ware.getSname()));
        TextView coupon = activity.headView.findViewById(R.id.detail_info_coupon);
        // For a goods without a coupon the expected fragment is empty and contains always passes,
        // so this only checks goods that have one.
        assertTrue(coupon.getText().toString().contains(ware.getCoupon() > 0 ? "元优惠券" : ""));
        // the large pictures come with the goods' details from the backend
        activity.findViewById(R.id.detail_info_load).performClick();
        TestBackend.await(() -> activity.imageAdapter.getData().size() > 0);
        // Each detail picture URL from the backend contains /img/d followed by the goods' sid.
        assertTrue(activity.imageAdapter.getData().get(0).contains("/img/d" + ware.getSid()));

        click(activity, R.id.detail_btm_collect);
        assertEquals("已收藏", activity.mCollect.getText().toString());
        // Each tap flips both the button label and the collected flag of the ware stored in
        // WareDao.
        assertTrue(new WareDao().findWare("sid", ware.getSid()).isCollected());
        click(activity, R.id.detail_btm_collect);
        assertEquals("收藏", activity.mCollect.getText().toString());
        assertFalse(new WareDao().findWare("sid", ware.getSid()).isCollected());
    }

    @Test
    public void buyingATaobaoGoodsOpensItsConvertedLinkInTaobao() throws Exception {
        install("com.taobao.taobao");
        DetailActivity activity = open(goods(0));
        click(activity, R.id.detail_btm_purchase);
        Intent intent = nextStarted(activity);
        String link = activity.wareBean.getCrslink();
        assertTrue(link.startsWith("https://s.click.taobao.com/"));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link.replaceFirst("^https://", "taobao://"), intent.getDataString());
    }

    @Test
    public void sharingATaobaoGoodsGoesThroughTheShareSheetToTheShareScreen() throws Exception {
        install("com.tencent.mm");
        WareBean ware = goods(0);
        DetailActivity activity = open(ware);
        click(activity, R.id.detail_btm_share);
        // The sheet waits for a backend reply, which fills in the share link and token that the
        // later tap reuses.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.d_share_wechat).performClick();
        Intent share = nextStarted(activity);
        assertEquals(ShareBaobeiActivity.class.getName(), share.getComponent().getClassName());
        // The entry pressed sends channel 0 to the share screen.
        assertEquals(0, share.getIntExtra("channel", -1));
        activity.findViewById(R.id.detail_btm_share).performClick(); // kept link and token: the sheet opens at once
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.d_share_wechat) != null);

        // The share screen is built from the captured intent, so it sees exactly the extras the
        // detail screen passed.
        ShareBaobeiActivity screen = Robolectric.buildActivity(ShareBaobeiActivity.class, share).setup().get();
        assertEquals(ware.getSname(), screen.posterTitle.getText().toString());
        String text = screen.shareText.getText().toString();
        assertTrue(text, text.contains(activity.wareBean.getCrtoken()));
        screen.findViewById(R.id.share_baobei_share).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce re-enables clicks on the looper
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        // The text sent out is the same text the screen shows, which contains the goods' share
        // token.
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buyingFromTheListDialogWithAStoredLinkOpensItAndClosesTheLoading() throws Exception {
        install("com.taobao.taobao");
        WareBean ware = goods(0);
        // With a link already set on the goods, one idle after the tap is enough for the link to
        // open.
        ware.setCrslink("https://s.click.taobao.com/stored");
        android.app.Activity list = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.pq.zc.core.agreement.GoTaobaoDialog dialog = new com.pq.zc.core.agreement.GoTaobaoDialog(list, ware);
        dialog.show();
        dialog.contentView.findViewById(R.id.d_go_tb_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("taobao://s.click.taobao.com/stored", shadowOf(list).getNextStartedActivity().getDataString());
        // The latest dialog, the loading one, must be dismissed once the link is opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingAPddGoodsLoggedOutAsksToLogIn() throws Exception {
        // Clearing the stored user makes the screen treat the buyer as logged out.
        new UserDao().delete();
        shadowOf(Looper.getMainLooper()).idle();
        DetailActivity activity = open(goods(2));
        click(activity, R.id.detail_btm_purchase);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is started for result with 3001, the request code the login screen echoes back on
        // success in AccountTest.
        assertEquals(3001, login.requestCode);
    }

    @Test
    public void buyingAPddGoodsLoggedInAuthorisesThenOpensItsConvertedLinkInPdd() throws Exception {
        install("com.xunmeng.pinduoduo");
        logIn("13800000211");
        WareBean ware = goods(2);
        DetailActivity activity = open(ware);

        // not yet authorised: the prompt's button takes the user to Pinduoduo's authorisation
        click(activity, R.id.detail_btm_purchase);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog auth = ShadowDialog.getLatestDialog();
        auth.findViewById(R.id.d_detail_auth_btn).performClick();
        String authLink = nextStarted(activity).getDataString();
        assertTrue(authLink, authLink.startsWith("pinduoduo://com.xunmeng.pinduoduo/auth/pdd"));
        // the user authorises there (the platform calls back the app's server)
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + backend.port()
                + authLink.substring(authLink.indexOf("/auth/"))).build()).execute().close();

        // After the server has recorded the authorisation, a second purchase skips the prompt and
        // starts the app directly.
        click(activity, R.id.detail_btm_purchase);
        Intent intent = nextStarted(activity);
        assertEquals("com.xunmeng.pinduoduo", intent.getPackage());
        // The converted link's scheme and host give way to the app's own scheme and host; the path
        // and query, which carry the goods id, are kept.
        assertEquals(activity.wareBean.getCrllink().replaceFirst("^https://[^/]+/", "pinduoduo://com.xunmeng.pinduoduo/"),
                intent.getDataString());
        assertTrue(intent.getDataString().contains("goods_id=" + ware.getSid()));
    }

    @Test
    public void aPddGoodsGivenWithItsIdLoadsItsDetailPictures() throws Exception {
        WareBean ware = goods(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(ware));
        // Here the sid comes as its own extra and no reqcode is given; the detail pictures must
        // still load.
        intent.putExtra("sid", ware.getSid());
        intent.putExtra("shop_type", ware.getMtype());
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.detail_info_load).performClick();
        TestBackend.await(() -> activity.imageAdapter.getData().size() > 0);
    }
}
