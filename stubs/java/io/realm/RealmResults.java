// Stand-in for Realm's RealmResults (io.realm; realm-android cannot run on the JVM/Robolectric): a list of the
// managed rows its query matched. Its change listeners get it back after each transaction touching its class,
// with the query run again.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    /**
     * Rows are re-read only through the notifier, while Realm's results update without any
     * listener.
     */
    private List<E> rows;
    private ChangeNotifier notifier;

    RealmResults(RealmQuery<E> query, List<E> rows) {
        this.query = query;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, query.clazz, query);
    }

    public RealmResults<E> sort(String fieldName, Sort order) {
        return where().sort(fieldName, order).findAll();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        notifier().add(listener);
    }

    public void removeAllChangeListeners() {
        if (notifier != null) {
            notifier.removeAll();
        }
    }

    ChangeNotifier notifier() {
        if (notifier == null) {
            notifier = new ChangeNotifier(query.clazz, query.realm, this, () -> {
                rows = query.evaluate();
                return true;
            });
        }
        return notifier;
    }
}
