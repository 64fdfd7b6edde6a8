/*
 * Shows the stored messages in a list, lets the user open one, mark all read or delete all, and
 * hands back a result on leaving. initData builds the MessageDao and asks it for the list through
 * a MessageListCallback; initView sizes the title icons and builds the empty view and the
 * two-entry popup menu; initAdapter wires a MessageAdapter to the list. Opening an unread row,
 * marking all read and deleting all set checked and adjust unreadCount, and returnResult reports
 * both under result code 456 from the back key or the back icon. The store is released in
 * onDestroy.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pq.zc.core.agreement.MenuPopup;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.dao.MessageDao;
import com.pq.zc.cmp.adapter.MenuAdapter;
import com.pq.zc.cmp.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements OnItemChildClickListener {

    ImageView mBack;
    ImageView mMenu;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    MessageAdapter adapter;

    private MenuPopup menuPopup;
    private MessageDao messageStore;
    /**
     * Rows are looked up here by adapter position in onItemChildClick, so positions only line up
     * while this is the list the adapter shows.
     */
    List<MessageBean> messages;
    /**
     * Set whenever a message is opened unread, all are marked read or everything is deleted, and
     * sent back in the result as "checked".
     */
    private boolean checked = false;//数据是否更改
    /**
     * Sent back as "unread"; it drops by one for each unread row opened and is set to zero by
     * markAllRead and deleteAll.
     */
    int unreadCount = 0;//未读条数
    private View menuView, emptyView;


    /**
     * Positions follow the order of the menu entries added in initView: 0 marks all read, 1
     * deletes all, and any other position only closes the popup.
     */
    private OnItemChildClickListener menuItemClickListener = (adapter, view, position) -> {
        if (position == 0) {//全标已读
            markAllRead();
        } else if (position == 1) {//删除所有
            deleteAll();
        }
        if (menuPopup != null) {//关闭popup
            menuPopup.dismiss();
        }
    };

    /**
     * Passes the whole message to DetailActivity as a JSON string under "data"; a failure to
     * serialize or start is printed and swallowed, so the click handler goes on to mark the row
     * read.
     */
    private void openDetail(MessageBean item) {
        try {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(item));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both the store and the adapter; does nothing while the store has not been created by
     * initData.
     */
    private void deleteAll() {
        if (messageStore != null) {
            messageStore.delete();
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            checked = true;
            unreadCount = 0;
        }
    }

    /**
     * Result code 456, with 3000 repeated as a "requestCode" extra next to checked and unread;
     * finishing here means both back paths end the screen the same way.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("requestCode", 3000);
        intent.putExtra("checked", checked);
        intent.putExtra("unread", unreadCount);
        setResult(456, intent);
        finish();
    }

    /**
     * Marks every stored message read; the rows follow through the store's change listener, and
     * the result reports the change with nothing unread.
     */
    private void markAllRead() {
        if (messageStore != null) {
            messageStore.markAllRead();
            adapter.notifyDataSetChanged();
            checked = true;
            unreadCount = 0;
        }
    }

    /**
     * Builds a fresh popup around the shared menuView on every tap, half the screen wide. The X
     * offset of minus half the screen plus half a unit, e.g. -540 + 80 = -460 px for a 1080 px
     * screen and unitSize 160, shifts it left of the menu icon, with a Y offset of half a unit.
     */
    private void showMenu() {
        menuPopup = new MenuPopup(this, menuView);
        menuPopup.setWidth(screenWidth / 2);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundAlpha(0.3f);
        menuPopup.setGravity(Gravity.BOTTOM);
        menuPopup.setAnchor(mMenu);
        menuPopup.setOffsetX(-screenWidth / 2 + unitSize / 2);
        menuPopup.setOffsetY(unitSize / 2);
        menuPopup.show();
    }

    private void loadData() {
        // The loaded list comes back through MessageListCallback, which holds this activity.
        messageStore.listMessages(new MessageListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new MessageAdapter(R.layout.layout_msg_item, messages);
        adapter.setOnItemChildClickListener(this);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // emptyView is only assigned in initView, so this depends on initView having run before
        // initAdapter.
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        messageStore = new MessageDao();
        checked = false;
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The back icon is a square of three fifths of a unit with an eighth-unit margin and
        // padding; for unitSize 160 that is 96 px and 20 px.
        int padding = unitSize / 8;
        int imgLength = unitSize * 3 / 5;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(imgLength, imgLength);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(unitSize / 2, unitSize / 2);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        menuParams.setMargins(0, 0, unitSize / 3, 0);
        mMenu.setLayoutParams(menuParams);


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        emptyView = createEmptyView(mRefreshLayout);
        showEmptyView(0, 11, "没有消息记录");


        // Inflated once and reused by every popup that showMenu creates.
        menuView = getLayoutInflater().inflate(R.layout.layout_menu, null);
        RecyclerView menuRecycler = menuView.findViewById(R.id.menu_recycler_view);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));

        List<String> menus = new ArrayList<>();
        menus.add("全标已读");
        menus.add("删除所有");
        BaseQuickAdapter<String, BaseVH> menuAdapter = new MenuAdapter(R.layout.layout_menu_item, menus);
        menuAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        menuAdapter.setAnimationFirstOnly(true);
        menuAdapter.setOnItemChildClickListener(menuItemClickListener);
        menuRecycler.setAdapter(menuAdapter);
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.message_back) {
            returnResult();
        } else if (vid == R.id.message_menu) {
            showMenu();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if initData created the store.
        if (messageStore != null) messageStore.release();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks while the list is null or empty, before any position is read.
        if (messages != null && messages.size() > 0) {
            MessageBean item = messages.get(position);
            if (item != null) {
                openDetail(item);
                // State 0 is treated as unread: after the detail opens, the row is marked read in
                // the store and in memory, the adapter is refreshed, checked is set and
                // unreadCount drops by one; rows already read only open.
                if (item.getState() == 0) {
                    if (messageStore != null) {
                        messageStore.update(item.getSid());
                    }
                    item.setState(1);
                    messages.set(position, item);
                    this.adapter.setNewData(messages);
                    checked = true;
                    unreadCount--;
                }
            }
        }
    }
}
