package com.pq.zc.core.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.pq.zc.core.net.HostRedirect;
import com.zhy.http.okhttp.OkHttpUtils;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.shop.coupon.resources.SplashActivity;

/** Shared by tests that drive the app against the backend replacement (stubs/server). */
public final class TestBackend {
    private static BackendServer backend;

    private TestBackend() {
    }

    /**
     * Starts the backend once, sends the app's fixed hosts to it (coupon.backend + HostRedirect on the
     * okhttputils client) and gives AppUtils the application context the missing Application would set.
     */
    public static synchronized BackendServer start() throws IOException {
        BackendServer server = server();
        // The app starts from its launcher: the hot start tracker closes any other first screen.
        Robolectric.buildActivity(SplashActivity.class).create();
        return server;
    }

    /** The backend alone, for tests of the launcher itself. */
    public static synchronized BackendServer server() throws IOException {
        // Started once and reused by later calls. Port 0 lets the system pick a free port.
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Set again on every call, so a client or property replaced by an earlier test is put
        // back.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:" + backend.port());
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build());
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
        return backend;
    }

    /** Runs the main looper (callbacks are posted there from okhttp's threads) until done, at most about 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 passes of about 10 ms each, roughly 10 s plus the time the looper takes.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the last pass, so a reply handled in that pass still counts.
        if (!done.getAsBoolean()) {
            throw new AssertionError("no reply from the backend within 10 s");
        }
    }
}
