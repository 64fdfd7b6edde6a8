/*
 * Stores lottery prize records (CopPrize) per phone number in Realm. Lookups report through
 * ResultCallback, and a background update marks a phone's cash-prize row as handled. Every query
 * uses the realm field that the base constructor fills through getRealm. Result sets that carry
 * listeners are kept in fields so that release can detach them before it closes the Realm.
 */
package com.pq.zc.core.dao;

import android.text.TextUtils;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.rotary.CopPrize;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmChangeListener;

public class CopPrizeDao extends BaseDao<CopPrize> {
    private Realm realm;
    private RealmAsyncTask updateTask;
    private RealmResults<CopPrize> cashResults;
    private RealmResults<CopPrize> prizeResults;

    /**
     * 要检查指定手机号码是否存在现金红包
     *
     * @param phone
     * @param callback
     */
    public void checkCashPrize(String phone, ResultCallback<CopPrize> callback) {
        // The listener fires once on the Realm's looper thread when the async query completes and
        // then removes itself. onSuccess is called when at least one matching row exists,
        // otherwise onError(null).
        RealmQuery<CopPrize> query = realm.where(CopPrize.class);
        // A row matches only when its phone equals the argument and its sname equals "现金红包".
        query.equalTo("phone", phone);
        query.and();
        query.equalTo("sname", "现金红包");
        cashResults = query.findAllAsync();
        cashResults.addChangeListener((prizes)->{
            prizes.removeAllChangeListeners();
            if(prizes != null && prizes.size() > 0 && callback != null){
                callback.onSuccess();
            } else if(callback != null){
                callback.onError(null);
            }
        });
    }

    @Override
    public Class<CopPrize> getEntityClass() {
        return CopPrize.class;
    }

    @Override
    public Realm getRealm() {
        if (realm == null) {
            realm = BaseApplication.getRealmInstance();
        }
        return realm;
    }

    /**
     * 查询指定手机号码的全部奖品记录，按dtime升序排列
     *
     * @param phone
     * @param callback
     */
    public void findEarliestPrize(String phone, ResultCallback<CopPrize> callback) {
        // An empty or null phone, or the literal text "null", skips the query and calls
        // onError(null) at once. For example, phone "null" never reaches Realm.
        if(!TextUtils.isEmpty(phone) && !phone.equals("null")) {
            RealmQuery<CopPrize> query = realm.where(CopPrize.class);
            query.equalTo("phone", phone);
            // The results are kept so that release detaches the listener, which otherwise runs
            // again on every change of the prize table.
            prizeResults = query.findAllAsync();
            prizeResults.addChangeListener((prizes) -> {
                // The delivered rows are queried again on every firing, so each callback gets them
                // ordered by dtime ascending. For example, dtime values 3, 1, 2 arrive as 1, 2, 3.
                RealmQuery<CopPrize> byDate = prizes.where();
                byDate.sort("dtime", Sort.ASCENDING);
                RealmResults<CopPrize> sorted = byDate.findAll();
                if(callback != null) {
                    callback.onResults(sorted);
                }
            });
        } else if(callback != null){
            callback.onError(null);
        }
    }

    @Override
    public void release() {
        // The base release runs first, so its tasks and listeners stop before the Realm is closed
        // below.
        super.release();

        if(updateTask != null){
            updateTask.cancel();
            updateTask = null;
        }

        if(cashResults != null){
            cashResults.removeAllChangeListeners();
            cashResults = null;
        }

        if(prizeResults != null){
            prizeResults.removeAllChangeListeners();
            prizeResults = null;
        }

        if(realm != null){
            // Closing is the last step, after every task and listener started on this instance has
            // been cancelled or detached.
            realm.close();
        }
    }

    @Override
    public void delete() {
        super.delete();
    }

    @Override
    public void insert(CopPrize copPrize) {
        super.insert(copPrize);
    }

    @Override
    public void query(RealmChangeListener<RealmResults<CopPrize>> listener) {
        super.query(listener);
    }

    public void update(String phone) {
        // The lambda's realm parameter shadows the field; it is the background Realm of the
        // transaction, so the query and the object it finds belong to the worker thread.
        updateTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<CopPrize> query = realm.where(CopPrize.class);
            query.equalTo("phone", phone);
            query.and();
            query.equalTo("sname", "现金红包");

            // Only the first matching row is considered; when no row matches, nothing is written.
            CopPrize prize = query.findFirst();
            if(prize != null) {
                // A row whose state is already 1 returns without writing, so a second call for the
                // same phone changes nothing.
                if(prize.getState() == 1){
                    return;
                }

                prize.setState(1);
                realm.copyToRealmOrUpdate(prize);
            }
        });
    }
}
