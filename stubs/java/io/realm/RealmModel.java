// Stand-in for Realm's RealmModel (io.realm; realm-android cannot run on the JVM/Robolectric): marks model classes.
package io.realm;

public interface RealmModel {
}
