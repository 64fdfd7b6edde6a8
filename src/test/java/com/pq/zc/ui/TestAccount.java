package com.pq.zc.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.bean.rotary.PrizeBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.NoOpMigration;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the me tab, list, order and points tests: an empty store, and a user registered on the backend. */
public final class TestAccount {
    /**
     * Random start so separate runs are unlikely to begin on the same phone. Each login takes the
     * next number.
     */
    private static int next = new java.util.Random().nextInt(9000);

    private TestAccount() {
    }

    /** The backend, an empty local store and Tangram ready, as the Application leaves them. */
    public static BackendServer prepare() throws Exception {
        BackendServer backend = TestBackend.start();
        Realm.init(RuntimeEnvironment.getApplication());
        // Every test gets the same default Realm with a no-op migration, so a schema change never
        // stops the store from opening.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        // Empties the tables the screens read, so rows from an earlier test never show.
        realm.executeTransaction(r -> {
            r.delete(UserBean.class);
            r.delete(WareBean.class);
            r.delete(MessageBean.class);
            r.delete(CopPrize.class);
            r.delete(PrizeBean.class);
        });
        // Tangram is initialised once per process. Its image setter loads nothing, so no image
        // requests are made.
        if (!TangramBuilder.isInitialized()) {
            TangramBuilder.init(RuntimeEnvironment.getApplication(), new IInnerImageSetter() {
                @Override
                public <I extends android.widget.ImageView> void doLoadImageUrl(I view, String url) {
                }
            }, android.widget.ImageView.class);
        }
        return backend;
    }

    /**
     * Runs the main looper, its clock moving on (so layout passes and delayed posts run), until
     * done, at most about 10 s of real time.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, () -> "");
    }

    /** As await, the failure telling what is seen. */
    public static void await(BooleanSupplier done, java.util.function.Supplier<String> seen) throws InterruptedException {
        // At most 500 rounds. Each moves the main looper clock 50 ms (25 s of looper time in all)
        // and sleeps 10 ms of real time, so background replies can arrive.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not met within 10 s " + seen.get(), done.getAsBoolean());
    }

    /** Clicks the view childId (or the row itself) of the list's row at position. */
    public static void clickRow(RecyclerView list, int position, int childId) throws InterruptedException {
        // A row has no view holder until a layout pass has placed it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Registers a new phone on the backend and stores the user the way the login screen does. */
    public static UserBean login(BackendServer backend) throws Exception {
        // The modulo keeps it to four digits after the prefix. For example, next = 42 gives
        // "13910000042".
        String phone = String.format("1391000%04d", next++ % 10000);
        // One-element arrays, because the anonymous callback can only capture effectively final
        // locals.
        String[] data = new String[1];
        String[] error = new String[1];
        JsonCallback reply = new JsonCallback() {
            @Override public void onSuccess(String d) { data[0] = d; }
            @Override public void onError(int code, Exception e) { error[0] = String.valueOf(e); }
        };
        ShopApi.sendSms(phone, "app", 0, reply);
        TestBackend.await(() -> data[0] != null || error[0] != null);
        // Cleared so the next wait ends on the register reply, not the SMS reply. The error is
        // kept, so a failed SMS request still fails the assertNull below.
        data[0] = null;
        // The code the backend issued for this phone's SMS request above.
        ShopApi.register(phone, AppUtils.hash("pwd"), backend.lastSmsCode(phone), "city", reply);
        TestBackend.await(() -> data[0] != null || error[0] != null);
        assertNull(error[0]);
        UserBean user = JSON.parseObject(data[0], UserBean.class);
        // Stored as the login screen does. copyToRealmOrUpdate replaces a user with the same
        // primary key.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(user));
        return user;
    }
}
