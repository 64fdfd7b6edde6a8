/*
 * Builds the main screen's bottom bar by inflating one tab view per fragment into tabBar, then
 * inserts a shop entry and selects the first tab. The tabs and tabViews lists run in parallel, one
 * index for each tab, while tabBar also holds the shop entry, which is in neither list. Switching
 * tabs adds each fragment the first time it is shown and hides the others within one transaction.
 * A config request at startup inserts web tabs later, and each resume checks the clipboard for a
 * search.
 */
package com.pq.zc.main;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pq.zc.center.MyFragment;
import com.pq.zc.core.agreement.ExitTbDialog;
import com.pq.zc.core.agreement.SearchVagueDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.BottomButtonBean;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.other.CategoryFragment;
import com.pq.zc.other.FreeChouFragment;
import com.pq.zc.other.GoodsPushMsgFragment;
import com.pq.zc.other.GuessFragment;
import com.pq.zc.other.TypeFragment;
import com.pq.zc.ui.H5Fragment;
import com.zx.taokesdk.TaoKeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom tab bar over the home, category, guess-you-like, free-draw and me
 * tabs, plus a web tab for each bottom button the server configures. Back asks to exit; text on
 * the clipboard offers a search.
 */
public class MainActivity extends BaseActivity {
    final List<Fragment> tabs = new ArrayList<>();
    final List<TextView> tabViews = new ArrayList<>();
    LinearLayout tabBar;
    TextView unreadBadge;
    /**
     * -1 means no tab is selected yet, so the first select(0) is not skipped as already current.
     */
    int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.main_tab_bar);
        unreadBadge = findViewById(R.id.main_tab_unread);
        addTab(new MainFragment(), "首页", R.drawable.main_tab_sy);
        addTab(new TypeFragment(), "分类", R.mipmap.ic_tab_fl);
        addTab(new CategoryFragment(), "品类", R.mipmap.ic_tab_classify);
        addTab(new GuessFragment(), "猜你喜欢", R.mipmap.ic_tab_xh);
        addTab(new GoodsPushMsgFragment(), "爆款", R.mipmap.ic_tab_by);
        addTab(new FreeChouFragment(), "免费抽", R.drawable.main_tab_mfc);
        addTab(new MyFragment(), "我的", R.drawable.main_tab_wd);
        addShopEntry();
        select(0);
        ShopApi.getHsgConfig(new MainConfigCallback(this));
    }

    final void addTab(Fragment fragment, String title, int icon) {
        int index = tabs.size();
        tabs.add(fragment);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
        tab.setText(title);
        setTabIcon(tab, icon);
        // The fragment is looked up when the tab is clicked, not captured by index. The me tab
        // starts at index 6 and moves to 7 once a web tab is inserted before it, so a captured
        // index would point at the wrong tab.
        tab.setOnClickListener(v -> select(tabs.indexOf(fragment)));
        tabViews.add(tab);
        tabBar.addView(tab, index);
    }

    private void setTabIcon(TextView tab, int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        // The icon is drawn above the text at 24dp square. setCompoundDrawables uses the
        // drawable's bounds as they are, so setBounds must run first.
        int size = AppUtils.dp2px(this, 24);
        drawable.setBounds(0, 0, size, size);
        tab.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The taoke SDK's shop home opens from its own entry before the me tab.
     */
    final void addShopEntry() {
        TextView shop = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
        shop.setText("商城");
        setTabIcon(shop, R.mipmap.ic_tab_shop_uncheck);
        shop.setOnClickListener(v -> TaoKeUtil.startTKShopHome(this));
        // Inserted before the bar's last child. Right after the seven tabs, that child is the me
        // tab's view. The entry is never added to tabs, so select never reaches it.
        tabBar.addView(shop, tabBar.getChildCount() - 1);
    }

    /**
     * Server-configured bottom buttons open as web tabs just before the me tab.
     */
    final void addButtonTabs(List<BottomButtonBean> buttons) {
        for (BottomButtonBean button : buttons) {
            // Takes me out of all three holders, appends the web tab, then appends me again, so me
            // stays last. With seven tabs, the first web tab gets index 6 and me moves to 7. In
            // tabBar, the web tab goes to child position 6, ahead of the shop entry.
            Fragment me = tabs.remove(tabs.size() - 1);
            TextView meView = tabViews.remove(tabViews.size() - 1);
            tabBar.removeView(meView);
            addTab(new H5Fragment(button), button.getTitle(), R.mipmap.ic_tab_cz);
            tabs.add(me);
            tabViews.add(meView);
            tabBar.addView(meView);
        }
    }

    final void select(int index) {
        // Does nothing when the tab is already current, or when indexOf found no fragment and
        // returned -1.
        if (index == current || index < 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment f = tabs.get(i);
            if (i == index) {
                // A fragment is added only the first time it is shown, tagged with its index at
                // that moment; after that it is only shown or hidden.
                if (!f.isAdded()) {
                    ft.add(R.id.main_container, f, "tab" + i);
                }
                ft.show(f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
            tabViews.get(i).setSelected(i == index);
        }
        // commitNow runs the transaction at once, so current changes only after the fragments have
        // been switched.
        ft.commitNow();
        current = index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the trim, clipboard text made only of whitespace counts as empty and shows no
        // dialog. Any other text shows the dialog on each resume where the call returns it.
        String text = ClipboardUtils.takeClipboardText(this).trim();
        if (!TextUtils.isEmpty(text)) {
            SearchVagueDialog dialog = new SearchVagueDialog(this, text);
            dialog.setCallback(new MainSearchVagueListener(this, dialog, text));
            dialog.show();
        }
    }

    /**
     * The me tab reports the unread message count; it shows as a badge on that tab.
     */
    @Override
    public void onLoadStatus(int unread) {
        // The count is written even when it is 0, but the badge is shown only for values above 0.
        unreadBadge.setText(String.valueOf(unread));
        unreadBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; MainExitListener decides when the dialog is
        // clicked.
        ExitTbDialog dialog = new ExitTbDialog(this);
        dialog.setCallback(new MainExitListener(this, dialog));
        dialog.show();
    }
}
