/*
 * Realm access for product detail rows (DtkDetailBean), keyed by goodsId. A synchronous lookup
 * runs on the caller's thread, and an asynchronous lookup hands back an unmanaged copy through
 * ResultCallback. Both read through the realm field that getRealm caches when the base constructor
 * calls it. release cancels the pending lookup task, then closes the Realm and clears the field.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.convert.DtkDetailBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * 商品明细（DtkDetailBean）的本地realm数据库操作类
 */
public class DtkDetailDao extends BaseDao<DtkDetailBean> {
    private Realm realm;
    private RealmAsyncTask updateTask;

    /**
     * Runs on the calling thread's Realm and returns a managed object, or null when no row has
     * this goodsId. The result can be read only on this thread and only while the Realm stays
     * open.
     */
    public DtkDetailBean findDtkDetail(String gid){
        DtkDetailBean detailBean = realm.where(DtkDetailBean.class)
            .equalTo("goodsId", gid).findFirst();
        return detailBean;
    }

    @Override
    public Class<DtkDetailBean> getEntityClass() {
        return DtkDetailBean.class;
    }

    @Override
    public Realm getRealm() {
        // The instance is fetched once and kept until release closes it.
        if (realm == null) {
            realm = BaseApplication.getRealmInstance();
        }
        return realm;
    }

    @Override
    public void release() {
        super.release();
        if(updateTask != null){
            updateTask.cancel();
        }

        if(realm != null){
            realm.close();
            // Clearing the field makes a later getRealm fetch a new instance instead of returning
            // the closed one.
            realm = null;
        }
    }

    @Override
    public void delete() {
        super.delete();
    }

    @Override
    public void insert(DtkDetailBean dtkDetailBean) {
        super.insert(dtkDetailBean);
    }

    @Override
    public void query(RealmChangeListener<RealmResults<DtkDetailBean>> listener) {
        super.query(listener);
    }

    /**
     * 异步方式查询某个商品的详情
     * @param gid
     * @param callback
     */
    public void query(String gid, ResultCallback<DtkDetailBean> callback){
        // The lookup runs inside a background write transaction. The callback receives an
        // unmanaged copy on that worker thread, so it stays usable after the transaction ends.
        updateTask = realm.executeTransactionAsync((r)->{
            try {
                RealmQuery<DtkDetailBean> query = r.where(DtkDetailBean.class);
                query.equalTo("goodsId", gid);
                // findFirst returns the first row with this goodsId, or null when there is none.
                DtkDetailBean detail = query.findFirst();
                if(detail != null){
                    if(callback != null){
                        callback.onResult(r.copyFromRealm(detail));
                    }
                } else if(callback != null){
                    // A missing row is reported as onError with the message "bean is null."
                    // instead of onResult(null).
                    callback.onError(new Exception("bean is null."));
                }
            } catch (Exception e){
                e.printStackTrace();

                if(callback != null){
                    callback.onError(e);
                }
            }
        });
    }
}
