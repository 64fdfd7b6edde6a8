// Stand-in for Realm Java (io.realm, realm-android 10.x needs Android-only native code and a Gradle bytecode
// transformer, so it cannot run on the JVM/Robolectric): a process-wide in-memory store, one list of stored
// ("managed") objects per model class, belonging to the app's data folder as a Realm file would (an init from
// another data folder starts empty). Transactions hold the store lock; async transactions and change
// notifications are posted to the calling thread's Looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm {
    static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();
    private static final List<ChangeNotifier> WATCHED = new ArrayList<>();
    // Classes read or written by the running transaction; null when no transaction runs.
    private static Set<Class<?>> touched;
    private static RealmConfiguration defaultConfiguration;
    private static String dataFolder;

    boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (STORE) {
            String folder = context.getFilesDir().getAbsolutePath();
            if (!folder.equals(dataFolder)) {
                dataFolder = folder;
                STORE.clear();
                WATCHED.clear();
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (STORE) {
            defaultConfiguration = configuration;
        }
    }

    /**
     * Builds a new instance on every call, where Realm hands back one reference-counted instance
     * per thread, so closing one instance here leaves the others open.
     */
    public static Realm getDefaultInstance() {
        synchronized (STORE) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
            }
        }
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        Set<Class<?>> changed;
        synchronized (STORE) {
            if (touched != null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            touched = new HashSet<>();
            try {
                // An exception from the transaction propagates without undoing the writes it
                // already made. Realm instead cancels the transaction and discards them.
                transaction.execute(this);
            } finally {
                changed = touched;
                touched = null;
            }
            for (ChangeNotifier n : WATCHED) {
                if (changed.contains(n.clazz)) {
                    n.post();
                }
            }
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkOpen();
        RealmAsyncTask task = new RealmAsyncTask();
        // The transaction runs on the calling thread's Looper after this method returns, whereas
        // Realm runs async transactions on a background thread.
        looperHandler().post(() -> {
            if (task.cancelled) {
                return;
            }
            Throwable failure = null;
            try {
                new Realm().executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            }
            if (closed) {
                return;
            }
            if (failure == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                throw new RuntimeException("Async transaction failed", failure);
            }
        });
        return task;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        synchronized (STORE) {
            List<RealmModel> rows = writableTable(object.getClass());
            if (indexOf(rows, object) >= 0) {
                return object;
            }
            Field key = primaryKey(object.getClass());
            if (key != null && findByKey(rows, key, get(key, object)) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(key, object));
            }
            E copy = copy(object);
            rows.add(copy);
            return copy;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            List<RealmModel> rows = writableTable(object.getClass());
            if (indexOf(rows, object) >= 0) {
                return object;
            }
            Field key = primaryKey(object.getClass());
            if (key == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                        + object.getClass().getName());
            }
            @SuppressWarnings("unchecked")
            E row = (E) findByKey(rows, key, get(key, object));
            if (row != null) {
                copyFields(object, row);
                return row;
            }
            E copy = copy(object);
            rows.add(copy);
            return copy;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            out.add(copyToRealmOrUpdate(e));
        }
        return out;
    }

    /**
     * Copies any object, stored or not, where Realm throws IllegalArgumentException for an object
     * it does not manage or that is no longer valid.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (STORE) {
            return copy(object);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            out.add(copyFromRealm(e));
        }
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            List<RealmModel> rows = writableTable(clazz);
            for (RealmModel row : rows) {
                invalidate(row);
            }
            rows.clear();
        }
    }

    static void remove(RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> rows = writableTable(object.getClass());
            int i = indexOf(rows, object);
            if (i < 0) {
                throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
            }
            rows.remove(i);
            invalidate(object);
        }
    }

    /**
     * Checks only for close. Realm also throws when an instance is used from a thread other than
     * the one that opened it, and this stub never checks that.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    static Handler looperHandler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm async work and listeners need a Looper thread.");
        }
        return new Handler(looper);
    }

    static void watch(ChangeNotifier notifier) {
        synchronized (STORE) {
            if (!WATCHED.contains(notifier)) {
                WATCHED.add(notifier);
            }
        }
    }

    static void unwatch(ChangeNotifier notifier) {
        synchronized (STORE) {
            WATCHED.remove(notifier);
        }
    }

    // Caller holds the STORE lock. Reading a class inside a transaction counts as changing it, since
    // setters on the managed rows it returns write straight into the store.
    static List<RealmModel> table(Class<?> clazz) {
        if (touched != null) {
            touched.add(clazz);
        }
        return STORE.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    private static List<RealmModel> writableTable(Class<?> clazz) {
        if (touched == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return table(clazz);
    }

    private static int indexOf(List<RealmModel> rows, Object object) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static RealmModel findByKey(List<RealmModel> rows, Field key, Object value) {
        for (RealmModel row : rows) {
            if (Objects.equals(get(key, row), value)) {
                return row;
            }
        }
        return null;
    }

    private static void invalidate(RealmModel row) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).valid = false;
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> k = clazz; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> k = clazz; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model class needs a no-argument constructor: " + clazz, e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        copyFields(object, copy);
        return copy;
    }

    // Copies the model's own fields (those of the classes below RealmObject); lists and linked objects deep.
    static void copyFields(Object from, Object to) {
        // Copies every non-static field, including those marked @Ignore, which Realm neither
        // stores nor copies.
        for (Class<?> k = from.getClass(); k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    f.set(to, copyValue(f.get(from)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * A linked object or list element, stored or not, becomes a new copy that no table holds, so
     * queries on its class do not see it. Realm stores such linked objects too.
     */
    private static Object copyValue(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object o : (RealmList<?>) value) {
                list.add(copyValue(o));
            }
            return list;
        }
        return value instanceof RealmModel ? copy(value) : value;
    }
}
