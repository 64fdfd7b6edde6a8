// Stand-in for Realm's RealmQuery (io.realm; realm-android cannot run on the JVM/Robolectric): equality
// conditions on fields read by reflection and one sort, evaluated over the in-memory store or over the rows of
// the results it was made from.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    final Class<E> clazz;
    private final RealmQuery<E> parent;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz, RealmQuery<E> parent) {
        this.realm = realm;
        this.clazz = clazz;
        this.parent = parent;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort order) {
        sortField = Realm.field(clazz, fieldName);
        sortOrder = order;
        return this;
    }

    /**
     * Runs the query once, and the returned list changes only when its notifier runs the query
     * again, whereas Realm's own findAll results keep themselves up to date on a looper thread.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, evaluate());
    }

    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this, new ArrayList<>());
        results.notifier().post();
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Realm also accepts model classes that only implement RealmModel here, but this stub casts
     * the new instance to RealmObject, so only classes extending it work.
     */
    public E findFirstAsync() {
        E object = Realm.newInstance(clazz);
        ((RealmObject) object).loadAsync(this);
        return object;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        synchronized (Realm.STORE) {
            List<E> rows = parent != null ? parent.evaluate() : new ArrayList<>((List<E>) Realm.table(clazz));
            List<E> out = new ArrayList<>();
            for (E row : rows) {
                if (matches(row)) {
                    out.add(row);
                }
            }
            if (sortField != null) {
                out.sort((a, b) -> {
                    Comparable x = (Comparable) Realm.get(sortField, a);
                    Comparable y = (Comparable) Realm.get(sortField, b);
                    int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                    return sortOrder == Sort.DESCENDING ? -c : c;
                });
            }
            return out;
        }
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            Object v = Realm.get(fields.get(i), row);
            Object wanted = values.get(i);
            boolean same = v instanceof Number && wanted instanceof Number
                    ? ((Number) v).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(v, wanted);
            if (!same) {
                return false;
            }
        }
        return true;
    }
}
