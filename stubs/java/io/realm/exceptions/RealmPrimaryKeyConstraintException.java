// Stand-in for Realm's RealmPrimaryKeyConstraintException (io.realm.exceptions; realm-android cannot run on the
// JVM/Robolectric): thrown by copyToRealm when a row with the same primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
