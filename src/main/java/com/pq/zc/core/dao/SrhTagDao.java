/*
 * Reads search tags (SrhTagBean) from Realm and exposes the base class's insert, delete of all
 * rows and live query. Unlike the other DAOs, getRealm fetches an instance on every call and
 * stores it in the field. listTags reads from whichever instance was stored last.
 */
package com.pq.zc.core.dao;

import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.SrhTagBean;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 搜索标签数据库查询类
 */
public class SrhTagDao extends BaseDao<SrhTagBean> {
    private Realm realm;

    @Override
    public Class<SrhTagBean> getEntityClass() {
        return SrhTagBean.class;
    }

    @Override
    public Realm getRealm() {
        realm = BaseApplication.getRealmInstance();
        return realm;
    }

    public List<SrhTagBean> listTags(){
        RealmResults<SrhTagBean> tags = realm.where(SrhTagBean.class).findAll();
        tags = tags.sort("date", Sort.DESCENDING);
        // subList over the full range gives a list of the sorted rows, newest date first; an empty
        // table gives an empty list.
        return tags.subList(0, tags.size());
    }

    @Override
    public void delete() {
        super.delete();
    }

    @Override
    public void insert(SrhTagBean srhTagBean) {
        super.insert(srhTagBean);
    }

    @Override
    public void query(RealmChangeListener<RealmResults<SrhTagBean>> listener) {
        super.query(listener);
    }
}
