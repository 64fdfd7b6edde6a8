/*
 * Writes lottery records (PrizeBean), keyed by uid, to Realm in background transactions. One
 * method builds and stores a new record; the other sets an existing record's ltype to 1. Both run
 * on the realm field that getRealm caches during base construction. release cancels both pending
 * tasks before closing that Realm.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.rotary.PrizeBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;

/**
 * 抽奖信息（PrizeBean）的数据库操作类
 */
public class PrizeDao extends BaseDao<PrizeBean> {
    private Realm realm;
    private RealmAsyncTask updateTask;
    private RealmAsyncTask insertPrizeTask;

    @Override
    public Class<PrizeBean> getEntityClass() {
        return PrizeBean.class;
    }

    @Override
    public Realm getRealm() {
        if(realm == null) {
            realm = BaseApplication.getRealmInstance();
        }

        return realm;
    }

    @Override
    public void release() {
        super.release();

        if(insertPrizeTask != null){
            insertPrizeTask.cancel();
            insertPrizeTask = null;
        }

        if(updateTask != null){
            updateTask.cancel();
            updateTask = null;
        }

        if(realm != null){
            realm.close();
        }
    }

    public void insert(String uid, int times, int ctype, int ltype, float zmoney) {
        // The bean is built unmanaged on the calling thread and captured by the lambda. It is
        // copied in on the worker thread, where a row with the same primary key is replaced.
        PrizeBean bean = new PrizeBean();
        bean.setUid(uid);
        bean.setTimes(times);
        bean.setCtype(ctype);
        bean.setLtype(ltype);
        bean.setZmoney(zmoney);
        insertPrizeTask = realm.executeTransactionAsync((realm)->{
            realm.copyToRealmOrUpdate(bean);
        });
    }

    public void update(String uid) {
        updateTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<PrizeBean> query = realm.where(PrizeBean.class);
            query.equalTo("uid", uid);

            // Only the first row with this uid is considered; when no row matches, nothing is
            // written.
            PrizeBean bean = query.findFirst();
            if(bean != null) {
                // A row whose ltype is already 1 returns without writing, so repeated calls for
                // one uid write at most once.
                if(bean.getLtype() == 1){
                    return;
                }

                bean.setLtype(1);
                realm.copyToRealmOrUpdate(bean);
            }
        });
    }
}
