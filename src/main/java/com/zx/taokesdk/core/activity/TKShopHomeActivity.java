/*
 * Hosts a single TKHomeFragment in tk_main_container, passing it the HeadConfig read from the
 * "headConfig" extra (null when that extra is absent). The page has no move-to-top view.
 */
package com.zx.taokesdk.core.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.by.zhangying.adhelper.R;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.base.TKBaseActivity;
import com.zx.taokesdk.core.fragment.TKHomeFragment;

/*
    店铺主页
 */
public class TKShopHomeActivity extends TKBaseActivity {

    private HeadConfig mHeadConfig;
    private TKHomeFragment mHomeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_tk_shop_home;
    }

    @Override
    protected View getMoveTopView() {
        return null;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null && getIntent().hasExtra("headConfig")) {
            mHeadConfig = (HeadConfig) getIntent().getSerializableExtra("headConfig");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mHomeFragment = new TKHomeFragment(mHeadConfig);
        switchFragment(mHomeFragment);
    }

    /**
     * Adds the fragment, tagged with its class name, on top of whatever the container already
     * holds. executePendingTransactions runs the commit right away, so the fragment is attached
     * before the method returns.
     */
    private void switchFragment(RxFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tk_main_container, fragment, fragment.getClass().getName());
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

}
