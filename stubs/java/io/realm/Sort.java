// Stand-in for Realm's Sort (io.realm; realm-android cannot run on the JVM/Robolectric).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
