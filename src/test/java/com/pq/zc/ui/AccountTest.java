/*
 * Drives the register, login, settings, password-change, password-reset and log-off screens end to
 * end under Robolectric, against a local backend started by TestBackend. Each test starts with no
 * stored user and uses its own generated phone, so accounts left on the backend by earlier tests
 * do not collide. Screens are built one after another and linked only through the user stored in
 * UserDao, the token read by AppUtils, and the result intents checked when each screen finishes.
 * Steps that depend on a backend reply wait with TestBackend.await on a toast or on isFinishing
 * before asserting.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.NoOpMigration;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens driven as the app starts them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Added to the clock value each time a phone is generated, so that successive setUps shift the
     * suffix.
     */
    private static int nextPhone = 0;
    private BackendServer backend;
    private TestScheduler clock;
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Realm needs initialising and a default configuration before the UserDao below is
        // created.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
        backend = TestBackend.start();
        // Nobody logged in: the in-memory store outlives a test.
        UserDao dao = new UserDao();
        // idle() lets any work the delete posted to the main looper run before the DAO is
        // released.
        dao.delete();
        idle();
        dao.release();
        // The SMS countdown ticks on this clock, so a test can move it on at will.
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Builds an 11-digit number from a seven-digit prefix and a four-digit suffix taken modulo
        // 10000 and zero-padded; a sum ending in 42 gives the suffix 0042.
        phone = "1390000" + String.format("%04d", (System.nanoTime() + nextPhone++) % 10000);
    }

    @After
    public void tearDown() {
        // Restores the default computation scheduler so the test clock does not carry over into
        // other tests.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs everything queued on the paused main looper, including callbacks posted by clicks
        // and DAO calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click delivers what the handler posted, so toasts from local input
        // checks are visible to the very next assertion.
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String expected) throws InterruptedException {
        // Polls until the newest toast has the expected text; used where the toast follows a
        // backend reply rather than the click itself.
        TestBackend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static UserBean storedUser() {
        idle();
        UserDao dao = new UserDao();
        UserBean user = dao.getUser();
        // Copies the user through a JSON round trip into a detached bean before the DAO is
        // released; null means no user is stored.
        UserBean copy = user == null ? null : JSON.parseObject(JSON.toJSONString(user), UserBean.class);
        dao.release();
        return copy;
    }

    /** Registers phone with password psw through the register screen; returns its result intent. */
    private Intent register(String psw) throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.reg_phone, phone);
        click(reg, R.id.reg_smscode_get);
        awaitToast("验证码发送");
        type(reg, R.id.reg_psw, psw);
        // The code is the backend's record of the last SMS to this phone, so it can only be read
        // after the send-code toast has appeared.
        type(reg, R.id.reg_smscode, backend.lastSmsCode(phone));
        ((CheckBox) reg.findViewById(R.id.reg_checkbox)).setChecked(true);
        click(reg, R.id.reg_btn);
        TestBackend.await(reg::isFinishing);
        // On success the register screen finishes with 890; its result intent carries state and
        // the user as JSON under bean.
        assertEquals(890, shadowOf(reg).getResultCode());
        return shadowOf(reg).getResultIntent();
    }

    private LoginActivity login(String psw) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, psw);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void registerLogOutLogInChangePasswordAndLogOff() throws Exception {
        Intent registered = register("abc123");
        assertTrue(registered.getBooleanExtra("state", false));
        assertEquals(phone, JSON.parseObject(registered.getStringExtra("bean"), UserBean.class).getPhone());
        assertEquals(phone, storedUser().getPhone());
        assertFalse(AppUtils.getUtoken().isEmpty());

        // log out from the settings
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出登录", text(setting, R.id.setting_login_btn));
        click(setting, R.id.setting_login_btn);
        // Logging out completes within the click's idle, so no await is needed; it clears both the
        // stored user and the token.
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra("logout", false));
        assertNull(storedUser());
        assertEquals("", AppUtils.getUtoken());

        // log in with the password
        LoginActivity login = login("abc123");
        TestBackend.await(login::isFinishing);
        // A successful login finishes with 789 and puts request code 3001 into the result intent.
        assertEquals(789, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals(3001, result.getIntExtra("requestCode", 0));
        assertTrue(result.getBooleanExtra("state", false));
        UserBean user = storedUser();
        assertEquals(phone, user.getPhone());
        assertEquals(user.getUtoken(), AppUtils.getUtoken());

        // change the password with a code
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_psw_layout);
        Intent changeIntent = shadowOf(setting).getNextStartedActivity();
        // Type 0 puts SettingChangeActivity in password-change mode; it is then built from the
        // very intent the settings screen started.
        assertEquals(0, changeIntent.getIntExtra("type", -1));
        SettingChangeActivity change = Robolectric.buildActivity(SettingChangeActivity.class, changeIntent).setup().get();
        type(change, R.id.set_change_phone, phone);
        click(change, R.id.set_change_sms_get);
        awaitToast("验证码已发送");
        type(change, R.id.set_change_sms, backend.lastSmsCode(phone));
        type(change, R.id.set_change_powe, "xyz789");
        click(change, R.id.set_change_sub);
        TestBackend.await(change::isFinishing);
        assertEquals(999, shadowOf(change).getResultCode());
        assertTrue(shadowOf(change).getResultIntent().getBooleanExtra("state", false));

        // the old password is refused, the new one logs in
        LoginActivity old = login("abc123");
        awaitToast("密码错误");
        // A refused login leaves the screen open, which is how a failure is told apart from
        // success here.
        assertFalse(old.isFinishing());
        login = login("xyz789");
        TestBackend.await(login::isFinishing);
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("state", false));

        // log off: confirmed in the dialog, the account goes
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_logoff_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The log-off request only starts once the dialog's confirm button is pressed, and the
        // settings screen then finishes.
        dialog.findViewById(R.id.d_base_sure).performClick();
        TestBackend.await(setting::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(storedUser());
        login("xyz789");
        // After log-off the backend no longer knows the phone, so even the latest password is
        // refused as unregistered.
        awaitToast("该手机号未注册");
    }

    @Test
    public void loginWithSmsCodeReturnsTheUserToTheCaller() throws Exception {
        register("abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to SMS mode, in which the password field takes the code that
        // login_sms_get has sent.
        click(login, R.id.login_type);
        type(login, R.id.login_phone, phone);
        click(login, R.id.login_sms_get);
        awaitToast("验证码已发送");
        type(login, R.id.login_psw, backend.lastSmsCode(phone));
        click(login, R.id.login_btn);
        TestBackend.await(login::isFinishing);
        UserBean returned = JSON.parseObject(shadowOf(login).getResultIntent().getStringExtra("bean"), UserBean.class);
        assertEquals(phone, returned.getPhone());
        assertEquals(returned.getPid(), storedUser().getPid());
    }

    @Test
    public void refusedInputsShowTheirMessages() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.reg_phone, phone);
        type(reg, R.id.reg_psw, "abc123");
        click(reg, R.id.reg_btn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        click(reg, R.id.reg_smscode_get);
        awaitToast("验证码发送");
        String code = backend.lastSmsCode(phone);
        // Picks a six-digit code that is sure to differ from the one sent, so the backend must
        // refuse it.
        type(reg, R.id.reg_smscode, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) reg.findViewById(R.id.reg_checkbox)).setChecked(true);
        click(reg, R.id.reg_btn);
        awaitToast("注册失败:code=0");
        assertFalse(reg.isFinishing());

        // a short new password and a wrong code on the password reset screen
        ForgetPSDActivity forget = Robolectric.buildActivity(ForgetPSDActivity.class).setup().get();
        type(forget, R.id.set_change_phone, phone);
        type(forget, R.id.set_change_sms, "12");
        click(forget, R.id.set_change_sub);
        // A two-digit code is refused first; with four digits the next check to fail is the
        // three-character password.
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.set_change_sms, "1234");
        type(forget, R.id.set_change_powe, "ab1");
        click(forget, R.id.set_change_sub);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());

        // the login refuses an empty password and an unknown phone
        LoginActivity login = login("");
        // This toast and the ones just above it are asserted right after the click's idle, so they
        // come from local checks, unlike the unregistered-phone toast, which waits for the
        // backend.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13999999999");
        type(login, R.id.login_psw, "abc123");
        click(login, R.id.login_btn);
        awaitToast("该手机号未注册");
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsButtonCountsDownAndComesBack() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView button = reg.findViewById(R.id.reg_smscode_get);
        // The send-code button stays unclickable until a phone is typed.
        assertFalse(button.isClickable());
        type(reg, R.id.reg_phone, phone);
        assertTrue(button.isClickable());
        click(reg, R.id.reg_smscode_get);
        awaitToast("验证码发送");
        // triggerActions runs the countdown's first tick at the test clock's current time, which
        // shows 59 seconds left.
        clock.triggerActions();
        idle();
        assertEquals("59秒后重试", button.getText().toString());
        assertFalse(button.isClickable());
        // 30 seconds take the count from 59 to 29; the next 30 pass the end of the countdown,
        // which restores the label and clickability.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertEquals("29秒后重试", button.getText().toString());
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
