// Stand-in for Realm's RealmList (io.realm; realm-android cannot run on the JVM/Robolectric): the list type of
// model fields. The store copies it element by element when it copies a model.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
