/*
 * Calls ShopApi's network methods against the local backend that TestBackend.start redirects the
 * app's hosts to. Answers are read through the app's own callback types. The callbacks arrive on
 * the main looper, so every wait goes through TestBackend.await, which idles that looper until a
 * reply has been recorded. The tests cover material-list paging, keyword-search filtering, and
 * registration with an SMS code followed by password login.
 */
package com.pq.zc.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.net.callback.HdkListCallback;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShopApi's calls answered by the backend replacement, read through the app's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiBackendTest {
    /**
     * TestBackend.start creates the server only once, so every test gets the same instance and its
     * stored accounts and codes.
     */
    private BackendServer backend;

    /** Keeps what a JsonCallback received: the payload or the refusal. */
    static class Reply extends JsonCallback {
        String data;
        Integer errorCode;
        String errorMessage;

        @Override public void onSuccess(String data) { this.data = data; }

        @Override public void onError(int code, Exception e) {
            errorCode = code;
            errorMessage = e == null ? null : e.getMessage();
        }

        /**
         * A reply counts as done once either a payload or an error code has arrived.
         */
        boolean done() { return data != null || errorCode != null; }

        String await() throws InterruptedException {
            TestBackend.await(this::done);
            // On a refusal this fails and shows the backend's message; otherwise it returns the
            // payload.
            assertEquals("refused: " + errorMessage, null, errorCode);
            return data;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void materialListPagesDiffer() throws Exception {
        Reply page1 = new Reply();
        // The same category is requested as pages 1 and 2, each with a page size of 5.
        ShopApi.getMaterialList("3756", 1, 5, page1);
        List<TbMaterielBean> first = JSON.parseArray(page1.await(), TbMaterielBean.class);
        Reply page2 = new Reply();
        ShopApi.getMaterialList("3756", 2, 5, page2);
        List<TbMaterielBean> second = JSON.parseArray(page2.await(), TbMaterielBean.class);
        assertEquals(5, first.size());
        assertEquals(5, second.size());
        List<String> ids = new ArrayList<>();
        for (TbMaterielBean b : first) ids.add(b.getItemId());
        // No item id from page 2 may appear on page 1, which shows that the page number shifts the
        // results.
        for (TbMaterielBean b : second) assertFalse(ids.contains(b.getItemId()));
        assertFalse(first.get(0).getTitle().isEmpty());
    }

    private static List<HdkBean> search(String keyword) throws Exception {
        final List<List<HdkBean>> got = new ArrayList<>();
        ShopApi.searchKeyword(1, keyword, -1, new HdkListCallback() {
            @Override public void onListLoaded(List<HdkBean> list) { got.add(list); }
            // An error is recorded as null, so the wait ends and assertNotNull fails instead of
            // timing out.
            @Override public void onError(int code, Exception e) { got.add(null); }
        });
        TestBackend.await(() -> !got.isEmpty());
        assertNotNull(got.get(0));
        assertFalse(got.get(0).isEmpty());
        return got.get(0);
    }

    @Test
    public void keywordSearchReturnsOnlyMatchingGoods() throws Exception {
        for (HdkBean b : search("耳机")) assertTrue(b.getItemtitle(), b.getItemtitle().contains("耳机"));
        // A pasted goods text finds the goods whose whole title it holds.
        for (HdkBean b : search("【淘宝】婴儿纸尿裤L码100片")) assertTrue(b.getItemtitle(), "【淘宝】婴儿纸尿裤L码100片".contains(b.getItemtitle()));
    }

    @Test
    public void registerWithTheSmsCodeThenLoginWithThePassword() throws Exception {
        String phone = "13800000111";
        // The same hash is used for both register and login, so the stored password matches at
        // login.
        String pwd = AppUtils.hash("secret-1");
        Reply sms = new Reply();
        ShopApi.sendSms(phone, "app", 0, sms);
        sms.await();
        // The code is read back from the backend, which keeps the last code it issued for each
        // phone.
        String code = backend.lastSmsCode(phone);
        assertNotNull(code);

        Reply register = new Reply();
        ShopApi.register(phone, pwd, code, "city", register);
        UserBean user = JSON.parseObject(register.await(), UserBean.class);
        assertEquals(phone, user.getPhone());
        assertFalse(user.getUtoken().isEmpty());

        Reply login = new Reply();
        ShopApi.userLogin(phone, 0, pwd, "city", login);
        UserBean again = JSON.parseObject(login.await(), UserBean.class);
        // The same pid shows that login found the registered account.
        assertEquals(user.getPid(), again.getPid());
        assertFalse(again.getUtoken().isEmpty());
    }

    @Test
    public void registerWithAWrongSmsCodeIsRefused() throws Exception {
        String phone = "13800000112";
        Reply sms = new Reply();
        ShopApi.sendSms(phone, "app", 0, sms);
        sms.await();
        // This picks a code that always differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        String wrong = "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000";

        Reply register = new Reply();
        ShopApi.register(phone, AppUtils.hash("secret-2"), wrong, "city", register);
        // The test waits on done rather than calling await(), because await() would fail on the
        // expected refusal.
        TestBackend.await(register::done);
        assertEquals(Integer.valueOf(0), register.errorCode);
        assertEquals("验证码错误", register.errorMessage);
    }
}
