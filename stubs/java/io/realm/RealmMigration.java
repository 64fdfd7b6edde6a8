// Stand-in for Realm's RealmMigration (io.realm; realm-android cannot run on the JVM/Robolectric). The in-memory
// store starts empty in every process, so no migration is ever due.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
