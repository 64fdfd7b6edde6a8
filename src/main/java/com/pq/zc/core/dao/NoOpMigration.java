/*
 * A Realm migration that changes nothing when the schema version rises; any two instances compare
 * equal, and hashCode returns AppUtils.moduleHash() for every instance.
 */
package com.pq.zc.core.dao;

import androidx.annotation.Nullable;

import com.pq.zc.core.util.AppUtils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * 什么都不做迁移方式
 */
public class NoOpMigration implements RealmMigration{

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

  }

  @Override
  public boolean equals(@Nullable Object obj) {
    return obj instanceof NoOpMigration;
  }

  @Override
  public int hashCode() {
    return AppUtils.moduleHash();
  }
}
