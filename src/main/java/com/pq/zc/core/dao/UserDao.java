/*
 * Stores the user record (UserBean), matched by pid, in Realm. Reads run synchronously on the
 * cached realm field. Writes run as background transactions whose tasks release cancels before
 * closing that Realm. getUser applies no filter and returns whichever row comes first.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.user.UserBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmChangeListener;

public class UserDao extends BaseDao<UserBean> {
    private Realm realm;
    private RealmAsyncTask deleteUserTask;
    private RealmAsyncTask updateTask;

    @Override
    public Class<UserBean> getEntityClass() {
        return UserBean.class;
    }

    @Override
    public Realm getRealm() {
        if (realm == null) {
            realm = BaseApplication.getRealmInstance();
        }
        return realm;
    }

    public void updateWechat(String pid, String wechat, Realm.Transaction.OnSuccess callback) {
        // The lambda's realm parameter shadows the field and is the transaction's background
        // Realm. callback runs after the commit, even when no row had this pid, because nothing
        // fails in that case.
        updateTask = realm.executeTransactionAsync((realm) -> {
            UserBean bean = realm.where(UserBean.class).equalTo("pid", pid).findFirst();
            if (bean != null) {
                bean.setWechat(wechat);
                realm.copyToRealmOrUpdate(bean);
            }
        }, callback);
    }

    @Override
    public void release() {
        super.release();

        if(deleteUserTask != null){
            deleteUserTask.cancel();
        }
        if(updateTask != null) {
            updateTask.cancel();
        }

        if(realm != null){
            realm.close();
        }
    }

    public UserBean getUser(){
        // Returns a managed row, or null when the table is empty. The row can be read only on this
        // thread and while the Realm is open.
        return realm.where(UserBean.class).findFirst();
    }

    @Override
    public void delete() {
        super.delete();
    }

    public void delete(String pid){
        deleteUserTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<UserBean> query = realm.where(UserBean.class);
            query.equalTo("pid", pid);
            UserBean bean = query.findFirst();
            if(bean != null) {
                // Deletes only the first row with this pid; when no row matches, the transaction
                // does nothing.
                bean.deleteFromRealm();
            }
        });
    }

    @Override
    public void insert(UserBean userBean, ResultCallback callback) {
        super.insert(userBean, callback);
    }

    @Override
    public void query(RealmChangeListener<RealmResults<UserBean>> listener) {
        super.query(listener);
    }

    /**
     * 按pid更新用户的登录时间、令牌、微信及积分
     * @param bean
     */
    public void update(UserBean bean) {
        updateTask = realm.executeTransactionAsync((realm)->{
            RealmQuery<UserBean> query = realm.where(UserBean.class);
            query.equalTo("pid", bean.getPid());
            // stored is a managed row, so the setters below are written when the transaction
            // commits, without a copy call.
            UserBean stored = query.findFirst();
            if(stored != null) {
                // Only these five fields come from the argument; every other stored field keeps
                // its value. An unknown pid writes nothing.
                stored.setLoginTime(bean.getLoginTime());
                stored.setUtoken(bean.getUtoken());
                stored.setZwechat(bean.getZwechat());
                stored.setWechat(bean.getWechat());
                stored.setPoints(bean.getPoints());
            }
        });
    }
}
