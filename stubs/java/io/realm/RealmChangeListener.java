// Stand-in for Realm's RealmChangeListener (io.realm; realm-android cannot run on the JVM/Robolectric).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
