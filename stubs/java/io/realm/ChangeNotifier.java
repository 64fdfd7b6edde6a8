// Part of the Realm stand-in (io.realm; realm-android cannot run on the JVM/Robolectric): the change listeners of
// one RealmResults or RealmObject, called on the Looper of the thread that registered them. reload re-reads the
// data and says whether the listeners should be called.
package io.realm;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

final class ChangeNotifier {
    final Class<?> clazz;
    private final Realm realm;
    private final Object owner;
    private final BooleanSupplier reload;
    private final Handler handler = Realm.looperHandler();
    private final List<RealmChangeListener> listeners = new ArrayList<>();

    ChangeNotifier(Class<?> clazz, Realm realm, Object owner, BooleanSupplier reload) {
        this.clazz = clazz;
        this.realm = realm;
        this.owner = owner;
        this.reload = reload;
    }

    void add(RealmChangeListener listener) {
        listeners.add(listener);
        Realm.watch(this);
    }

    void removeAll() {
        listeners.clear();
        Realm.unwatch(this);
    }

    @SuppressWarnings("unchecked")
    void post() {
        handler.post(() -> {
            if ((realm == null || !realm.closed) && reload.getAsBoolean()) {
                for (RealmChangeListener l : new ArrayList<>(listeners)) {
                    l.onChange(owner);
                }
            }
        });
    }
}
