/*
 * Reads and updates message rows (MessageBean) in Realm, where state 0 means unread and the update
 * methods set it to 1. Listing and latest-message lookups run on the base class's live async
 * query, so their callbacks run again whenever the message table changes, until release. The realm
 * field filled through getRealm during construction serves both the listener code and the async
 * writes. release cancels the last write task before closing that Realm.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.MessageBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MessageDao extends BaseDao<MessageBean>{
    private Realm realm;
    private RealmAsyncTask updateTask;

    @Override
    public Class<MessageBean> getEntityClass() {
        return MessageBean.class;
    }

    @Override
    public Realm getRealm() {
        if (realm == null) {
            realm = BaseApplication.getRealmInstance();
        }
        return realm;
    }

    public void listMessages(ResultCallback<MessageBean> callback) {
        this.query((results)->{
            // Sorting newest date first gives callers descending order; the sorted results replace
            // the parameter.
            results = results.sort("date", Sort.DESCENDING);

            // An empty table reports onError(null), unlike getLatestMessage, which hands back an
            // empty list.
            if(results != null && results.size() > 0){
                // copyFromRealm returns detached copies, so the list keeps the values read now and
                // does not follow later table changes.
                List<MessageBean> beanList = realm.copyFromRealm(results);
                if(beanList != null && beanList.size() > 0){
                    if(callback != null){
                        callback.onResults(beanList);
                    }
                } else if(callback != null){
                    callback.onError(null);
                }
            } else if(callback != null){
                callback.onError(null);
            }
        });
    }

    @Override
    public void release() {
        super.release();

        if(updateTask != null){
            updateTask.cancel();
        }

        if(realm != null){
            realm.close();
        }
    }

    /**
     * 回调最新一条消息，再回调所有未读消息
     * @param callback
     */
    public void getLatestMessage(ResultCallback<MessageBean> callback){
        // The rows are sorted newest date first, so get(0) is the latest message. An empty table
        // yields an empty list instead of an error.
        this.query((results)->{
            if(results != null && results.size() > 0){
                results = results.sort("date", Sort.DESCENDING);
                //取第一条的信息
                MessageBean mb = results.get(0);
                if(mb != null && callback != null){
                    callback.onResult(mb);
                }

                // The filter runs over the same delivered rows, so onResults receives every row
                // whose state is 0. For example, with 3 rows of which 1 is read, onResult gets the
                // newest row and onResults gets the 2 unread ones.
                RealmQuery<MessageBean> query = results.where();
                query.equalTo("state", 0);
                results = query.findAll();
                if(callback != null){
                    callback.onResults(results);
                }
            } else if(callback != null){
                // With no rows, onResult is never called; only onResults fires, with an empty
                // list.
                callback.onResults(new ArrayList<>());
            }
        });
    }

    /**
     * 批量更新所有未读消息为已读
     */
    public void markAllRead() {
        // Every row with state 0 changes to 1 in one background transaction, so the unread rows
        // all become read together or none do.
        updateTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<MessageBean> query = realm.where(MessageBean.class);
            query.equalTo("state", 0);
            List<MessageBean> messages = query.findAll();
            if(messages != null && messages.size() > 0){
                for(MessageBean mb : messages){
                    mb.setState(1);
                }
                realm.copyToRealmOrUpdate(messages);
            }
        });
    }

    public void update(String sid) {
        // Only the first row with this sid is marked; when no row matches, nothing is written.
        updateTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<MessageBean> query = realm.where(MessageBean.class);
            query.equalTo("sid", sid);
            MessageBean mb = query.findFirst();
            if(mb != null) {
                mb.setState(1);
                realm.copyToRealmOrUpdate(mb);
            }
        });
    }
}
