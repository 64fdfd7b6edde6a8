/*
 * Base for fragments that render a server-driven page through a Tangram engine in a RecyclerView
 * supplied by the subclass. onActivityCreated sets up refresh, a hidden progress bar and the
 * engine with the My* cell types, then starts the unread-message load, reads the login state and
 * loads the page template, remotely by default or from a local file. The template JSON is edited
 * in place: fillHeaderData writes login fields into the first MyHeader* node, fillUnreadCount
 * writes the unread count, and applyTemplate hands the array to the engine. Cell clicks are routed
 * by actionType and actionId to other screens, and their results come back through
 * onActivityResult.
 */
package com.pq.zc.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pq.zc.center.view.MyAdvContentView;
import com.pq.zc.center.view.MyHeaderStyle2View;
import com.pq.zc.center.view.MyHeaderStyle3View;
import com.pq.zc.center.view.MyHeaderView;
import com.pq.zc.center.view.MyImageTextView;
import com.pq.zc.center.view.MyItemHeaderView;
import com.pq.zc.center.view.MySingleBannerView;
import com.pq.zc.main.RankListActivity;
import com.pq.zc.ui.CollectActivity;
import com.pq.zc.ui.DtkRankListActivity;
import com.pq.zc.ui.GoodsPushMsgActivity;
import com.pq.zc.ui.ExchangeActivity;
import com.pq.zc.ui.HistoryActivity;
import com.pq.zc.ui.HtmlActivity;
import com.pq.zc.ui.InfoActivity;
import com.pq.zc.ui.LoginActivity;
import com.pq.zc.ui.LuckyRotaryActivity;
import com.pq.zc.ui.MessageActivity;
import com.pq.zc.ui.OrderCommitActivity;
import com.pq.zc.ui.OrderListActivity;
import com.pq.zc.ui.SchoolActivity;
import com.pq.zc.ui.SettingActivity;
import com.pq.zc.ui.ShareActivity;
import com.pq.zc.core.adapter.AdapterClickListener;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.MessageDao;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.listener.ItemClickListener;
import com.pq.zc.core.utils.AgreementLinks;
import com.pq.zc.core.util.AppLauncher;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ThreadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyBaseFragment extends BaseLazyLoadFragment implements ItemClickListener {
    /**
     * Supplied by getRecyclerView. Its direct parent is used as the refresh layout.
     */
    private RecyclerView recyclerView;
    /**
     * Receives the template array in applyTemplate. The cells it renders report clicks to
     * onItemClick through AdapterClickListener.
     */
    private com.tmall.wireless.tangram.TangramEngine adapter;

    private SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;

    /**
     * Page name from the subclass. It fills the first %s of urlTemplate and names the local file,
     * e.g. "mine" gives local_mine.json.
     */
    private String pageKey;

    /* json模板 */
    JSONObject templateJson;

    private MessageDao messageManager;
    /**
     * Package-visible so other classes in this package can reach it. It is created in
     * onActivityCreated before initLogin reads the stored user.
     */
    UserDao userManager;

    /**
     * Has two %s slots, filled by pageKey and then by AppUtils.getImei, so each device requests
     * its own template path.
     */
    private String urlTemplate = "https://cdn.shop-portal.example/app/template/net_%s_%s.json";

    /* 模板加载状态 */
    boolean templateLoaded = false;
    /**
     * Stored by setUnreadCount. fillUnreadCount copies it into the template and passes it to the
     * host activity's onLoadStatus.
     */
    int unreadCount = 0;
    /**
     * Set to true only when initLogin finds a stored user with non-empty phone, pid and utoken, or
     * when a login result carries "state" true. It decides the header contents and gates header
     * clicks and the actionType 0 actions.
     */
    boolean loggedIn = false;
    /**
     * Null while logged out. initLogin also sets it to null when the stored user lacks the phone,
     * pid or utoken.
     */
    UserBean user;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    protected abstract String getPageName();
    protected abstract RecyclerView getRecyclerView();

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Returns before any setup when the subclass gives an empty name or no RecyclerView. In that
     * case adapter and both managers stay null, which onDestroy allows for. Otherwise the engine
     * is built and bound before clicks are wired, and the template is loaded last, after initLogin
     * has set loggedIn and user for the header fill.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageKey = getPageName();
        recyclerView = getRecyclerView();

        if (TextUtils.isEmpty(pageKey) || recyclerView == null) {
            return;
        }

        // 设置刷新状态
        setupRefresh();

        addLoadingBar();

        // 开始构造adapter
        com.tmall.wireless.tangram.TangramBuilder.InnerBuilder builder = com.tmall.wireless.tangram.TangramBuilder.newInnerBuilder(getContext());
        // Each cell is registered under its simple class name, which is the string later seen as
        // cell.stringType in onItemClick. For example, MyHeaderStyle2View passes the "MyHeader"
        // prefix check, while MyItemHeaderView does not.
        builder.registerCell(MyHeaderView.class.getSimpleName(), MyHeaderView.class);
        builder.registerCell(MyHeaderStyle2View.class.getSimpleName(), MyHeaderStyle2View.class);
        builder.registerCell(MyHeaderStyle3View.class.getSimpleName(), MyHeaderStyle3View.class);
        builder.registerCell(MyImageTextView.class.getSimpleName(), MyImageTextView.class);
        builder.registerCell(MyItemHeaderView.class.getSimpleName(), MyItemHeaderView.class);
        builder.registerCell(MySingleBannerView.class.getSimpleName(), MySingleBannerView.class);
        builder.registerCell(MyAdvContentView.class.getSimpleName(), MyAdvContentView.class);
        adapter = builder.build();
        adapter.bindView(recyclerView);
        adapter.addSimpleClickSupport(new AdapterClickListener(this));

        recyclerView.addOnScrollListener(scrollListener);

        // Both managers must exist before loadMessage and initLogin run just below, since both use
        // them immediately.
        messageManager = new MessageDao();
        userManager = new UserDao();
        // 加载未读消息数量
        loadMessage();

        // 登陆状态
        initLogin();
        // 加载模板
        loadTemplate();
    }

    /**
     * Subclasses choose the source through useRemoteTemplate. The remote branch formats
     * urlTemplate and passes the response to RemoteTemplateCallback, while the local branch reads
     * and applies the file synchronously.
     */
    protected void loadTemplate() {
        // 加载远程模板
        if (useRemoteTemplate()) {
            ShopApi.getRequest(
                    String.format(
                            urlTemplate,
                            pageKey,
                            AppUtils.getImei(getContext())
                    ),
                    new RemoteTemplateCallback(this));
        } else {
            loadLocalTemplate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so results from the login (3001), message
        // (3000) and settings (3003) screens are all sorted by the code each screen returns.
        // Result code 456 currently does nothing in either case.
        if (resultCode == 456) {
            if (data.getBooleanExtra("checked", false)) {
                // 消息已查看时不做处理
            }
        } else if (resultCode == 789 || resultCode == 890) {
            if(data == null)
                return;

            int code = data.getIntExtra("requestCode", 0);

            // Set before the bean checks, so a true state with a missing or unparsable bean leaves
            // loggedIn true and user unchanged.
            loggedIn = data.getBooleanExtra("state", false);

            if (!loggedIn) {
                return;
            }

            String userJson = data.getStringExtra("bean");
            if (TextUtils.isEmpty(userJson)) {
                return;
            }

            UserBean newBean = JSON.parseObject(userJson, UserBean.class);
            if(newBean == null)
                return;
            // The header refill that follows writes this user's values into the template and
            // applies it again.
            user = newBean;

            // 填充数据
            fillHeaderData();
        } else if (resultCode == 900 || resultCode == 999) {
            // 点了登录或退出，重新加载
            if(data == null)
                return;
            // A "state" or "logout" flag re-reads the stored user through initLogin, so the header
            // matches what UserDao now holds. Failing both, a "login" flag opens the login screen
            // again.
            if(data.getBooleanExtra("state", false) || data.getBooleanExtra("logout", false)) {
                initLogin();
            } else if(data.getBooleanExtra("login", false)) {
                openLogin();
            }
        }
    }

    /**
     * 设置刷新状态
     */
    private void setupRefresh() {
        // Requires the RecyclerView's direct parent to be a SmartRefreshLayout. Refresh and
        // load-more both follow isRefreshEnabled, which is false by default, so listeners are
        // attached only when a subclass overrides it.
        refreshLayout = (SmartRefreshLayout) recyclerView.getParent();
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshLayout.setEnableLoadMore(isRefreshEnabled());
        if (isRefreshEnabled() && recyclerView.getParent() instanceof SmartRefreshLayout) {
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        }
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    /**
     * 判断是否使用远程模板
     */
    protected boolean useRemoteTemplate() {
        // Default is remote; a subclass returning false makes loadTemplate read
        // local_<pageKey>.json instead.
        return true;
    }

    /**
     * Returns when the fragment has no context. On a successful parse it stores templateJson and
     * calls fillHeaderData, which ends in applyTemplate through fillUnreadCount, so the local page
     * shows the current login and unread values. An empty file or a parse error leaves
     * templateJson unchanged and applies nothing.
     */
    final void loadLocalTemplate() {
        if(getContext() == null)
            return;
        String json = new String(AppUtils.readLocalFile(getContext(), String.format("local_%s.json", pageKey)));
        if (!TextUtils.isEmpty(json)) {
            try {
                templateJson = new JSONObject(json);
                AppUtils.logDebug("使用本地模板");
                // 填充数据
                fillHeaderData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadMessage() {
        AppUtils.logDebug("***loadMessage");
        // The result is handled by UnreadMessagesCallback, which is given this fragment.
        messageManager.getLatestMessage(new UnreadMessagesCallback(this));
    }

    /**
     * Adds a centered, hidden spinner to the host activity's content through addContentView, so it
     * sits over the activity rather than inside the fragment's layout. It needs the fragment to be
     * attached, because getActivity() is used directly.
     */
    private void addLoadingBar() {
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // 添加到界面
        getActivity().addContentView(progressBar, params);
    }

    /**
     * 应用模板
     */
    private void applyTemplate() {
        // Set before setData and even when the "template" key is missing and setData is skipped.
        // From this point initLogin refreshes the header itself.
        templateLoaded = true;
        try {
            adapter.setData(templateJson.getJSONArray("template"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载登录状态
     */
    private void initLogin() {
        // Has three outcomes: no stored user; a user missing phone, pid or utoken, which is
        // dropped and treated as logged out; or a complete user, which is logged in and passed to
        // loadUserInfo. The header is refilled here only after a template has been applied. Before
        // that, the fill that loadLocalTemplate runs picks up the state set here.
        AppUtils.logDebug("***initLogin");
        // 尝试加载用户信息
        user = userManager.getUser();
        if(user == null) {
            loggedIn = false;
            // 刷新头部数据
            if(templateLoaded) {
                fillHeaderData();
            }
        } else {
            if(TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(user.getPid()) || TextUtils.isEmpty(user.getUtoken())) {
                loggedIn = false;
                user = null;
                if(templateLoaded) {
                    fillHeaderData();
                }
            } else {
                // 加载用户信息
                loggedIn = true;
                // 刷新头部数据
                if(templateLoaded) {
                    fillHeaderData();
                }
                loadUserInfo();
            }
        }
    }

    /**
     * 二次加载Header信息
     */
    final void fillHeaderData() {
        // 登陆后，写入数据
        // 遍历json节点，找到MyHeader开头的节点，并写入数据
        try {
            // Edits only the first node whose itemType starts with "MyHeader", then breaks. Logged
            // in, it writes login=1, phone, points, soon (getWpoints) and total (getAmount) into
            // that node's first item. Logged out, it writes only login=0, leaving any earlier
            // phone or points in place. Example: for [{itemType:"MyItemHeaderView"},
            // {itemType:"MyHeaderView", items:[{}]}], index 0 is skipped and index 1 is edited.
            // Requires templateJson to be non-null. A JSONException, such as an empty items array,
            // stops the edits, but fillUnreadCount still runs.
            JSONArray jsonArray = templateJson.getJSONArray("template");
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if(jsonObject.has("itemType")) {
                    String itemType = jsonObject.getString("itemType");
                    if(itemType.startsWith("MyHeader")) {
                        // 如果已登陆，则写入数据
                        if(loggedIn) {
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("login", 1);
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("phone", user.getPhone());
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("points", user.getPoints());
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("soon", user.getWpoints());
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("total", user.getAmount());
                            break;
                        } else {
                            // 标记为未登陆
                            ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(0)).put("login", 0);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillUnreadCount();
    }

    /**
     * 二次加载未读消息
     */
    final void fillUnreadCount() {
        // In every MyImageTextView node, only the first item that already has an "unread" key is
        // overwritten with unreadCount; items without the key never gain one. The host activity's
        // onLoadStatus then gets the count, and any failure there, such as a host that is not a
        // BaseActivity, is caught and printed. applyTemplate is private and called only here, so
        // every header or count change resets the engine's whole data.
        try {
            JSONArray jsonArray = templateJson.getJSONArray("template");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if (jsonObject.has("itemType")) {
                    String itemType = jsonObject.getString("itemType");
                    if (itemType.equals("MyImageTextView")) {
                        JSONArray items = jsonObject.getJSONArray("items");
                        for (int x = 0; x < items.length(); x++) {
                            JSONObject item = (JSONObject) items.get(x);
                            if(item.has("unread")) {
                                ((JSONObject) ((JSONObject)templateJson.getJSONArray("template").get(i)).getJSONArray("items").get(x)).put("unread", unreadCount);
                                break;
                            }
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 通知界面未读数量
        try {
            ((BaseActivity) getActivity()).onLoadStatus(unreadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 重新生成
        applyTemplate();
    }

    /**
     * Only stores the value. The template and the host activity see it the next time
     * fillUnreadCount runs.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void onItemClick(View view, com.tmall.wireless.tangram.structure.BaseCell cell, int position) {
        AppUtils.logDebug("clicked " + cell.stringType + " targetView:" + view.getTag());

        // Stays 0 when the view's tag cannot be read, and 0 opens nothing.
        int id = 0;
        // 头部点击判断
        if(cell.stringType.startsWith("MyHeader")) {
            // 如果没有登录，转换登陆，否则按照按钮点击
            if(!loggedIn) {
                openLogin();
                return;
            } else {
                try {
                    // A null tag throws during unboxing and is caught, which keeps id at 0. Only
                    // tag 2 leads anywhere (ExchangeActivity), and tags 0 and 1 do nothing.
                    id = (int) view.getTag();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // 标记为0、1、2
                if(id == 2) {
                    startActivity(new Intent(getActivity(), ExchangeActivity.class));
                }
            }
        } else {
            // Non-header cells without an actionType parameter are ignored.
            if(!cell.hasParam("actionType"))
                return;

            int actionType = cell.optIntParam("actionType");
            int actionId = cell.optIntParam("actionId");
            // 判断点击跳转
            // 判断是否需要登陆
            switch (actionType) {
                case 0:
                    if (!loggedIn) {
                        openLogin();
                        return;
                    }
                    // Maps actionId to the OrderListActivity "type" extra as 1→1, 2→2, 3→4 and
                    // 4→0. The extra carries the mapped value, not the actionId. Other ids do
                    // nothing.
                    switch (actionId) {
                        case 0:
                            // 提交订单
                            startActivity(new Intent(getActivity(), OrderCommitActivity.class));
                            break;
                        case 1:
                            openOrderList(1);
                            break;
                        case 2:
                            openOrderList(2);
                            break;
                        case 3:
                            openOrderList(4);
                            break;
                        case 4:
                            openOrderList(0);
                            break;
                    }
                    break;
                // Unlike actionType 0, this group checks user rather than loggedIn, and a missing
                // user only logs a message instead of opening login.
                case 1:
                    switch (actionId) {
                        case 0:
                            // 免费抽
                            if(user == null) {
                                AppUtils.log("请先登录");
                                return;
                            }
                            startActivity(new Intent(getContext(), FreeGetActivity.class));
                            return;
                        case 1:
                            // 淘淘集
                            if(AppUtils.isAppInstalled(getContext(), "com.ninefun.yhg")) {
                                AppUtils.log("正在打开淘淘集");
                                AppLauncher.launchApp(getActivity(), "com.ninefun.yhg","");
                            } else {
                                AppUtils.log("正在跳转应用市场");
                                AppUtils.openAppMarket(getContext(), "淘淘集" , "com.ninefun.yhg");
                            }
                            return;
                    }
                    return;
                // This group has no login gate; each id opens its screen directly, and unknown ids
                // do nothing.
                case 2:
                    // 跳转到目标页面
                    switch (actionId) {
                        case 0:
                            // 浏览记录
                            startActivity(new Intent(getActivity(), HistoryActivity.class));
                            break;
                        case 1:
                            // 收藏
                            startActivity(new Intent(getActivity(), CollectActivity.class));
                            break;

                        // Started for a result with 3000, but onActivityResult sorts the reply by
                        // its resultCode.
                        case 2:
                            // 消息
                            startActivityForResult(
                                    new Intent(getActivity(), MessageActivity.class),
                                    3000
                            );
                            break;
                        case 3:
                            // 隐私政策
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("link", AgreementLinks.privacyPolicyUrl(getContext()));
                            startActivity(intent);
                            break;

                        case 4:
                            // 信息中心
                            startActivity(new Intent(getActivity(), InfoActivity.class));
                            break;

                        case 5:
                            // 学习中心
                            startActivity(new Intent(getContext(), SchoolActivity.class));
                            break;

                        case 6:
                            // 分享
                            startActivity(new Intent(getActivity(), ShareActivity.class));
                            break;

                        // Started for a result, so a 900 or 999 reply carrying "state" or "logout"
                        // re-runs initLogin.
                        case 7:
                            // 设置
                            startActivityForResult(
                                    new Intent(getActivity(), SettingActivity.class),
                                    3003
                            );
                            break;
                        case 8:
                            // 幸运抽奖: the wheel asks for a login itself
                            startActivity(new Intent(getActivity(), LuckyRotaryActivity.class));
                            break;
                        case 9:
                            // 排行榜
                            startActivity(new Intent(getActivity(), RankListActivity.class));
                            break;
                        case 10:
                            // 热销榜
                            startActivity(new Intent(getActivity(), DtkRankListActivity.class));
                            break;
                        case 11:
                            // 好货推送
                            startActivity(new Intent(getActivity(), GoodsPushMsgActivity.class));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 打开登录界面
     */
    private void openLogin() {
        // Request code 3001 is not matched in onActivityResult; the reply is handled by its
        // resultCode (789/890 with a bean, or 900/999 with flags).
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 3001);
    }

    private void openOrderList(int status) {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("type", status);
        startActivity(intent);
    }

    /**
     * 请求用户信息
     */
    final void requestCacheUserInfo(final String pid, final String utoken, final String city) {
        // Passes its arguments through unchanged; UserInfoCallback handles the response for this
        // fragment.
        ShopApi.getUserInfo(pid, utoken, city, new UserInfoCallback(this));
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Runs only after initLogin has found pid and utoken non-empty. The background task gets
        // these copies rather than the user field, which initLogin or a login result can later
        // replace.
        final String pid = user.getPid();
        final String utoken = user.getUtoken();
        ThreadUtils.execute(new UserCityCallback(this, pid, utoken));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if onActivityCreated returned early or never ran.
        if(adapter != null) adapter.destroy();
        if(messageManager != null) messageManager.release();
        if(userManager != null) userManager.release();
    }
}
