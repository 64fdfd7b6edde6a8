/*
 * Shared base for the Realm DAOs. Subclasses supply the entity class and a Realm instance, and the
 * base runs async inserts, a delete of all rows and a live query against them. Each async
 * operation keeps its handle in a field so that release can cancel it or detach its listeners. A
 * later call of the same operation overwrites the stored handle.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.callback.ResultCallback;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.RealmChangeListener;

abstract class BaseDao<T extends RealmModel> {
    private RealmResults<T> results;
    private RealmAsyncTask insertTask;
    private RealmAsyncTask deleteTask;

    /**
     * Calling getRealm here lets a subclass cache its Realm field during construction. Because
     * those fields have no initializer, the value set now is not reset when the subclass's own
     * fields are set up.
     */
    public BaseDao(){
        getRealm();
    }

    public abstract Class<T> getEntityClass();
    public abstract Realm getRealm();

    /**
     * 释放数据库资源访问指针
     */
    public void release(){
        if(insertTask != null){
            insertTask.cancel();
            insertTask = null;
        }

        if(deleteTask != null){
            deleteTask.cancel();
            deleteTask = null;
        }

        if(results != null){
            results.removeAllChangeListeners();
            results = null;
        }
    }


    public void delete(){
        // Removes every row of the entity class in one background transaction.
        deleteTask = getRealm().executeTransactionAsync((realm)->{
            realm.delete(getEntityClass());
        });
    }

    /**
     * 异步方式插入单个对象
     *
     * @param tObj
     */
    public void insert(T tObj) {
        // copyToRealmOrUpdate replaces a row that has the same primary key instead of failing on
        // it.
        insertTask = getRealm().executeTransactionAsync((realm) -> {
            realm.copyToRealmOrUpdate(tObj);
        });
    }

    public void insert(T tObj, ResultCallback<T> callback) {
        // Unlike the one-argument insert, copyToRealm fails when the primary key already exists;
        // that failure reaches callback.onError, while a commit reaches onSuccess.
        insertTask = getRealm().executeTransactionAsync((realm) -> {
            realm.copyToRealm(tObj);
        }, ()->{
            if(callback != null){
                callback.onSuccess();
            }
        }, (error)->{
            if(callback != null){
                callback.onError(error);
            }
        });
    }

    public void query(RealmChangeListener<RealmResults<T>> listener) {
        // findAllAsync returns at once. The listener fires when the rows load and again on each
        // later change to the table, until release removes it.
        results = getRealm().where(getEntityClass()).findAllAsync();
        results.addChangeListener(listener);
    }
}
