// Stand-in for Realm's RealmObject (io.realm; realm-android cannot run on the JVM/Robolectric): base of the model
// beans. Its own fields are transient so that JSON mappers and the store's field copies leave them out.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient boolean valid = true;
    private transient ChangeNotifier notifier;

    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    public final boolean isValid() {
        return valid;
    }

    /**
     * Works on any instance, while Realm throws IllegalArgumentException for an unmanaged one.
     */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (notifier == null) {
            notifier = new ChangeNotifier(getClass(), null, this, () -> true);
        }
        notifier.add(listener);
    }

    // Makes this (unmanaged) instance the answer of findFirstAsync: not valid until a row matches, then a copy of
    // the first matching row, refreshed after every change of its class.
    void loadAsync(RealmQuery<?> query) {
        valid = false;
        notifier = new ChangeNotifier(getClass(), query.realm, this, () -> {
            RealmModel row = query.findFirst();
            boolean wasValid = valid;
            valid = row != null;
            if (valid) {
                Realm.copyFields(row, this);
            }
            return valid || wasValid;
        });
        notifier.post();
    }
}
