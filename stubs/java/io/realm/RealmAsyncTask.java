// Stand-in for Realm's RealmAsyncTask (io.realm; realm-android cannot run on the JVM/Robolectric): the handle of
// a posted async transaction; cancel() before it runs drops it.
package io.realm;

public final class RealmAsyncTask {
    volatile boolean cancelled;

    RealmAsyncTask() {
    }

    public void cancel() {
        cancelled = true;
    }
}
