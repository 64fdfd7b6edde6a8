/*
 * Drives the free-draw web screen and tab against the local backend and checks which URL the web
 * view loads in each case: logged out, after a login result, and with a stored user. The stored
 * user lives in the default Realm, and each test fills or clears that table before each step. The
 * page's JavaScript is imitated by calling methods of the bridge object through reflection, so the
 * test exercises exactly what the page can reach.
 */
package com.pq.zc.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.fastjson.JSON;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.NoOpMigration;
import com.pq.zc.other.FreeChouFragment;
import com.pq.zc.ui.LoginActivity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FreeGetActivityTest {

    /** What the page's JavaScript does: a call of a @JavascriptInterface method on the bridge object. */
    public static Object callBridge(Object bridge, String name, Object... args) throws Exception {
        // The method is matched by name and argument count only. Parameter types are not compared,
        // so if two overloads have the same arity, whichever reflection lists first is called.
        // Only the bridge's own declared methods are searched, not inherited ones.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // If the name matches but the method lacks @JavascriptInterface, the test fails
                // here rather than invoking it, because the page itself could not call such a
                // method.
                assertTrue(name + " is not exposed to the page", m.isAnnotationPresent(JavascriptInterface.class));
                // setAccessible lets the call go through even when the bridge class or method is
                // not public.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // Reached when the bridge's class declares no method with this name and this number of
        // arguments.
        throw new NoSuchMethodException(name);
    }

    private static UserBean user(String pid, String utoken) {
        UserBean user = new UserBean();
        user.setPid(pid);
        user.setUtoken(utoken);
        return user;
    }

    private static Realm openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm.init must run before the configuration is built. The caller owns the returned
        // instance and must close it, as both tests do at their end.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
        return Realm.getDefaultInstance();
    }

    /** The URL the free-draw tab loads, added as the main screen adds it. */
    private static String freeDrawTab() {
        // A bare FragmentActivity hosts the tab. commitNow adds the fragment synchronously, so its
        // view and web view exist before the URL is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FreeChouFragment tab = new FreeChouFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab is new on each call, so the last loaded URL is the first one it loaded for the
        // current stored user.
        return shadowOf((WebView) tab.getView().findViewById(R.id.free_web_view)).getLastLoadedUrl();
    }

    @Test
    public void freeDrawPageIsBuiltForTheUserAndItsLoginBridgeReloadsIt() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        Realm realm = openRealm();
        // Clearing every stored user makes the first screen take the logged-out path.
        realm.executeTransaction(r -> r.delete(UserBean.class));

        // Logged out: the plain free-draw page; the page asks for the login through the "active" bridge.
        FreeGetActivity activity = Robolectric.buildActivity(FreeGetActivity.class, new Intent(app, FreeGetActivity.class)).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals("https://h5.shop-portal.example/mfc", web.getLastLoadedUrl());
        Object bridge = web.getJavascriptInterface("active");
        // isLogined answers 0 with no user and 1 after the login result below.
        assertEquals(0, callBridge(bridge, "isLogined"));
        callBridge(bridge, "login");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 3001 is the request code recorded for the login start; the result below is routed back
        // to the screen through it.
        assertEquals(3001, login.requestCode);

        // The login screen answers with the user as JSON: the page reloads with the user's URL.
        Intent result = new Intent().putExtra("bean", JSON.toJSONString(user("p1", "t1")));
        // receiveResult finds the request code recorded for login.intent and hands result code 789
        // and the intent to the screen's onActivityResult.
        shadowOf(activity).receiveResult(login.intent, 789, result);
        // The user's pid and utoken, parsed from the JSON extra, become query parameters on the
        // same page.
        assertEquals("https://h5.shop-portal.example/mfc?pid=p1&utoken=t1", web.getLastLoadedUrl());
        assertEquals(1, callBridge(bridge, "isLogined"));

        // Logged in (a stored user): the page opens with that user's URL.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user("p2", "t2")));
        FreeGetActivity again = Robolectric.buildActivity(FreeGetActivity.class, new Intent(app, FreeGetActivity.class)).setup().get();
        assertEquals("https://h5.shop-portal.example/mfc?pid=p2&utoken=t2", shadowOf(again.mWebView).getLastLoadedUrl());
        // The user is removed again so the next screen must not keep the previous user's
        // parameters.
        realm.executeTransaction(r -> r.delete(UserBean.class));

        // Logged out again: the next screen opens the plain page, not the last user's.
        FreeGetActivity loggedOut = Robolectric.buildActivity(FreeGetActivity.class, new Intent(app, FreeGetActivity.class)).setup().get();
        assertEquals("https://h5.shop-portal.example/mfc", shadowOf(loggedOut.mWebView).getLastLoadedUrl());
        realm.close();
    }

    @Test
    public void freeDrawTabOpenedAfterLogoutShowsThePlainPage() throws Exception {
        TestBackend.start();
        Realm realm = openRealm();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user("p3", "t3")));
        assertEquals("https://h5.shop-portal.example/mfc?pid=p3&utoken=t3", freeDrawTab());
        realm.executeTransaction(r -> r.delete(UserBean.class));
        // When logged out, the tab loads a different page from the screen's plain page, so the
        // tab's URL is checked on its own.
        assertEquals("https://h5.freedraw.example/mfc/#/", freeDrawTab());
        realm.close();
    }
}
