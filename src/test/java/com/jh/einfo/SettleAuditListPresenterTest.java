/*
 * Drives SettleAuditListPresenter against the stub server and reads its results through a
 * recording callback. Replies arrive off the main thread, so every check first waits with
 * Host.waitUntil until the callback has filled a field. The tests cover listing filtered by name,
 * status, page and screen lists. They also cover the rejected reply when logged out, an audit that
 * moves a store to another status, and an audit of an unknown store.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jh.common.login.ILoginService;
import com.jh.einfo.audit.callback.SettleAuditListCallback;
import com.jh.einfo.audit.data.BaseSettleAuditRes;
import com.jh.einfo.audit.data.ResGetBusinessEnterAuditList;
import com.jh.einfo.audit.data.SettleAuditScreen;
import com.jh.einfo.audit.presenter.SettleAuditListPresenter;
import com.jh.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettleAuditListPresenterTest {
    /** The caller's screen: records what the presenter reports. */
    static class Screen implements SettleAuditListCallback {
        /**
         * A null value means no list reply has arrived yet. error is shared by list and audit
         * failures, so it holds whichever failure came last.
         */
        List<String> stores;
        String error;
        BaseSettleAuditRes audited;

        @Override
        public void listSuccess(List<ResGetBusinessEnterAuditList.Data> data) {
            stores = new ArrayList<>();
            for (ResGetBusinessEnterAuditList.Data item : data) {
                stores.add(item.getStoreId());
            }
        }

        @Override
        public void listError(String msg) {
            error = msg;
        }

        @Override
        public void auditSuccess(BaseSettleAuditRes res) {
            audited = res;
        }

        @Override
        public void auditError(String msg) {
            error = msg;
        }
    }

    private final Screen screen = new Screen();
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh screen and
     * presenter; setUp reseeds the server.
     */
    private final SettleAuditListPresenter presenter = new SettleAuditListPresenter(screen);
    private final SettleAuditScreen all = new SettleAuditScreen();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private List<String> list(String storeName, int status, int page, SettleAuditScreen filters) {
        // Only stores is reset here. If error is already set, the wait ends at once and null is
        // returned, and the logged-out test reads exactly that null.
        screen.stores = null;
        presenter.getBusinessEnterAuditList(storeName, status, page, filters);
        Host.waitUntil(() -> screen.stores != null || screen.error != null);
        return screen.stores;
    }

    @Test
    public void listsOnePageFilteredByNameStatusAndTheScreensLists() {
        // The expected ids come from the server's seed. With no filters, status 0 page 1 named 东城
        // gives S001 and S002. District 110101 keeps only S001, status 1 holds S003, and page 2 is
        // empty.
        assertEquals(Arrays.asList("S001", "S002"), list("东城", 0, 1, all));
        SettleAuditScreen district = new SettleAuditScreen(Collections.emptyList(), Collections.emptyList(),
                Arrays.asList("110101"), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        assertEquals(Arrays.asList("S001"), list("", 0, 1, district));
        assertEquals(Arrays.asList("S003"), list("", 1, 1, all));
        assertEquals(Collections.emptyList(), list("", 0, 2, all));
    }

    @Test
    public void aRejectedListReplyReachesListError() {
        // After logout the list request is refused, so stores stays null and the message arrives
        // through listError.
        ILoginService.getIntance().logout();
        assertNull(list("", 0, 1, all));
        assertEquals("用户未登录", screen.error);
    }

    @Test
    public void anAuditChangesTheEntrysStatus() {
        presenter.autoAudit("S002", true, "资料齐全");
        Host.waitUntil(() -> screen.audited != null || screen.error != null);
        assertEquals("审核成功", screen.audited.getMessage());
        // Approving S002 moves it from status 0 to status 1 beside S003. This shows the audit
        // changed state on the server, not just the reply.
        assertEquals(Arrays.asList("S001"), list("", 0, 1, all));
        assertEquals(Arrays.asList("S002", "S003"), list("", 1, 1, all));
    }

    @Test
    public void anAuditOfAnUnknownStoreReachesAuditError() {
        presenter.autoAudit("S404", false, "不通过");
        Host.waitUntil(() -> screen.error != null);
        assertEquals("未找到该店铺的入驻申请", screen.error);
        assertNull(screen.audited);
    }
}
