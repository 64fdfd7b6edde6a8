// Stand-in for Realm's @PrimaryKey (io.realm.annotations; realm-android cannot run on the JVM/Robolectric): kept
// at run time, the store reads it to find rows by key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
