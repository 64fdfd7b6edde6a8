/*
 * Keeps product rows (WareBean) in Realm with browsed and collected flags; writes find rows by
 * sid. The flag setters and the link update run as background transactions. listBrowsed and
 * listCollected filter the base class's live query, so their callbacks fire again after each
 * write, until release. The single task field holds whichever write started last. release cancels
 * that task and closes the realm field that getRealm cached during construction.
 */
package com.pq.zc.core.dao;

import android.text.TextUtils;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmChangeListener;
import io.realm.Sort;

import java.util.List;

/**
 * 查询泛型是这款WareBean的数据库操作类
 */
public class WareDao extends BaseDao<WareBean>{
    private Realm realm;
    private RealmAsyncTask task;

    /**
     * prop is passed to the query unchanged as a field name. A name the schema lacks, or a field
     * that is not a String, makes Realm throw. Returns the first managed match or null.
     */
    public WareBean findWare(String prop, String val){
        RealmQuery<WareBean> query = realm.where(WareBean.class);
        query.equalTo(prop, val);
        return query.findFirst();
    }

    @Override
    public Class<WareBean> getEntityClass() {
        return WareBean.class;
    }

    /**
     * 更新指定商品的crslink、crllink及crtoken，参数为空的字段不更新
     * @param sid
     * @param crsLink
     * @param crlLink
     * @param crtoken
     */
    public void updateLinks(String sid, String crsLink, String crlLink, String crtoken) {
        task = realm.executeTransactionAsync((realm)->{
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean bean = query.findFirst();
            if(bean != null){
                // Null or empty arguments leave the stored value as it is. For example,
                // updateLinks(sid, "a", "", null) changes only crslink.
                if(!TextUtils.isEmpty(crsLink)) {
                    bean.setCrslink(crsLink);
                }
                if(!TextUtils.isEmpty(crlLink)) {
                    bean.setCrllink(crlLink);
                }
                if(!TextUtils.isEmpty(crtoken)) {
                    bean.setCrtoken(crtoken);
                }

                realm.copyToRealmOrUpdate(bean);
            }
        });
    }

    public void setBrowsed(String sid, boolean browse, Realm.Transaction.OnSuccess callback){
        task = realm.executeTransactionAsync((realm)->{
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean ware = query.findFirst();
            if(ware != null) {
                // When the flag already has the requested value, the method returns without
                // writing. The transaction still completes, so callback still runs.
                if(ware.isBrowsed() == browse){
                    return;
                }

                // dtime is left unchanged here, so the browsed list is ordered by whatever dtime
                // is already stored.
                ware.setBrowsed(browse);
                realm.copyToRealmOrUpdate(ware);
            }
        }, callback);
    }

    @Override
    public Realm getRealm() {
        if(realm == null) {
            realm = BaseApplication.getRealmInstance();
        }

        return realm;
    }

    /**
     * 列表中所有浏览过的商品
     */
    public void listBrowsed(ResultCallback<WareBean> callback) {
        this.query((items) -> {
            // The filter runs again on each firing, so rows that change their browsed flag show up
            // in or drop out of the next callback. Rows come newest dtime first.
            RealmQuery<WareBean> spQuery = items.where();
            spQuery.equalTo("browsed", true);
            spQuery.sort("dtime", Sort.DESCENDING);
            RealmResults<WareBean> res = spQuery.findAll();

            if(callback != null){
                callback.onResults(res);
            }
        });
    }

    public void setCollected(String sid, boolean collect, Realm.Transaction.OnSuccess callback) {
        task = realm.executeTransactionAsync((realm)->{
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean ware = query.findFirst();
            if(ware != null) {
                if(ware.isCollected() == collect){
                    return;
                }

                ware.setCollected(collect);
                // Stamps the time of each change to the collected state; listCollected sorts on
                // it, newest first. An unchanged flag returns above and keeps the old stamp.
                ware.setDtime(AppUtils.getDate("yyyy-MM-dd HH:mm:ss"));
                realm.copyToRealmOrUpdate(ware);
            }
        }, () ->{
            if(callback != null){
                callback.onSuccess();
            }
        });
    }

    @Override
    public void release() {
        super.release();

        if(task != null){
            task.cancel();
        }

        if(realm != null){
            realm.close();
        }
    }

    /**
     * 列表中所有收藏过的商品
     */
    public void listCollected(ResultCallback<WareBean> callback) {
        this.query((items) -> {
            RealmQuery<WareBean> spQuery = items.where();
            // Same pattern as listBrowsed, but only rows with collected set to true are kept.
            spQuery.equalTo("collected", true);
            spQuery.sort("dtime", Sort.DESCENDING);
            RealmResults<WareBean> res = spQuery.findAll();

            if(callback != null){
                callback.onResults(res);
            }
        });
    }

    public void clearBrowsed() {
        // Clears the browsed flag on every browsed row in one transaction; collected flags stay
        // unchanged and no rows are deleted.
        task = realm.executeTransactionAsync((realm) -> {
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("browsed", true);
            List<WareBean> wares = query.findAll();
            if(wares != null && wares.size() > 0) {
                for (WareBean ware : wares) {
                    ware.setBrowsed(false);
                }
                realm.copyToRealmOrUpdate(wares);
            }
        });
    }

    @Override
    public void delete() {
        super.delete();
    }

    public void clearCollected(){
        // Clears the collected flag on every collected row in one transaction; browsed flags and
        // dtime stay unchanged.
        task = realm.executeTransactionAsync((realm) -> {
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("collected", true);
            List<WareBean> wares = query.findAll();
            if(wares != null && wares.size() > 0) {
                for (WareBean ware : wares) {
                    ware.setCollected(false);
                }
                realm.copyToRealmOrUpdate(wares);
            }
        });
    }

    @Override
    public void insert(WareBean wareBean) {
        super.insert(wareBean);
    }

    @Override
    public void query(RealmChangeListener<RealmResults<WareBean>> listener) {
        super.query(listener);
    }
}
