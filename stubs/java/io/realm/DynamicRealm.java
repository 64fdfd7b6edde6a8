// Stand-in for Realm's DynamicRealm (io.realm; realm-android cannot run on the JVM/Robolectric): only the
// parameter type of RealmMigration.migrate, which the in-memory store never calls.
package io.realm;

public class DynamicRealm {
    private DynamicRealm() {
    }
}
