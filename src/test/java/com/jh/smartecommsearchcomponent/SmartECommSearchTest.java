/*
 * Drives the search screens of the IOpenSmartECommSearch implementation: the keyword screen with
 * hot words, suggestions and history, the global and shop result screens, and the coupon product
 * results. Tests open a screen, act on views or on the filter dialog, and poll with Host.waitUntil
 * until the counts or visible texts match what the server returns. pageTwice checks the paging
 * rules shared by all result screens, including a failed page when StubServer is set down.
 */
package com.jh.smartecommsearchcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jh.component.getImpl.ImplerControl;
import com.jh.host.Host;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartCouponProResultActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchResultActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchResultActivity;
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmartECommSearchTest {
    private Activity host;
    private IOpenSmartECommSearch search;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = Host.hostActivity();
        // The lookup key differs from the interface's simple name; the cast binds it to
        // IOpenSmartECommSearch.
        search = (IOpenSmartECommSearch) ImplerControl.getInstance().getImpl("SmartECommSearch", "ISmartECommSearch", null);
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    private static int count(Activity screen) {
        return rows(screen).getAdapter().getItemCount();
    }

    private static List<String> texts(Activity screen) {
        // Collects visible texts from the whole window, so hot words, history and suggestions can
        // all be checked with one contains.
        return Host.visibleTexts(screen.getWindow().getDecorView());
    }

    /**
     * Returns an empty string while position 0 has no view holder, so a wait on it keeps polling
     * instead of throwing.
     */
    private static String firstName(Activity screen) {
        RecyclerView.ViewHolder first = rows(screen).findViewHolderForAdapterPosition(0);
        return first == null ? "" : ((TextView) first.itemView.findViewById(R.id.tv_info_line)).getText().toString();
    }

    /**
     * Waits only on the first name; a tap that leaves the same product first returns at once.
     */
    private static void tapAndWait(Activity screen, int id, String first) {
        screen.findViewById(id).performClick();
        Host.waitUntil(() -> first.equals(firstName(screen)));
    }

    @Test
    public void searchShowsHotWordsSuggestsKeepsHistorySearchesFromTheKeyboardAndClearsHistory() {
        search.openSmartECommSearchActivity(host, "", "");
        SmartECommSearchActivity screen = Host.nextActivity(SmartECommSearchActivity.class);
        // The hot words appear before any search, and no history section is shown yet.
        Host.waitUntil(() -> texts(screen).contains("蛇果"));
        assertFalse(texts(screen).contains("历史搜索"));

        EditText box = screen.findViewById(R.id.edt_search);
        box.setText("橙");
        // Typing a character shows matching suggestions without a search being run.
        Host.waitUntil(() -> texts(screen).contains("赣南脐橙"));
        // The keyboard's search action opens the results screen with the typed text as its key
        // extra.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SmartECommSearchResultActivity results = Host.nextActivity(SmartECommSearchResultActivity.class);
        assertEquals("橙", results.getIntent().getStringExtra("key"));

        // Clearing the box brings back the history section, now holding the term searched above.
        box.setText("");
        Host.waitUntil(() -> texts(screen).contains("历史搜索"));
        assertTrue(texts(screen).contains("橙"));
        screen.findViewById(R.id.iv_key_word_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // History is removed only after the dialog's confirm button is tapped.
        confirm.findViewById(R.id.tv_sure).performClick();
        Host.waitUntil(() -> !texts(screen).contains("历史搜索"));

        ViewGroup hot = screen.findViewById(R.id.smart_tfl_lay_hot);
        // Tapping a hot word opens the results with that word as the key.
        hot.getChildAt(0).performClick();
        assertEquals("蛇果", Host.nextActivity(SmartECommSearchResultActivity.class).getIntent().getStringExtra("key"));
        screen.findViewById(R.id.tv_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shopSearchUsesTheShopsHotWordsAndHistoryAndOpensTheShopResults() {
        // The shop id makes the screen load that shop's hot words, which differ from the global
        // ones.
        search.openSmartECommShopSearchActivity(host, "", "shop-02", "");
        SmartECommShopSearchActivity screen = Host.nextActivity(SmartECommShopSearchActivity.class);
        Host.waitUntil(() -> texts(screen).contains("东北大米"));
        assertFalse(texts(screen).contains("蛇果"));
        ViewGroup hot = screen.findViewById(R.id.smart_tfl_lay_hot);
        hot.getChildAt(0).performClick();
        SmartECommShopSearchResultActivity results = Host.nextActivity(SmartECommShopSearchResultActivity.class);
        assertEquals("shop-02", results.getIntent().getStringExtra("shopId"));
        Host.waitUntil(() -> count(results) == 1);
        // The hot word search put a history entry on the shop screen.
        assertTrue(texts(screen).contains("历史搜索"));
        ((EditText) screen.findViewById(R.id.edt_search)).setText("大米");
        ((EditText) screen.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("大米", Host.nextActivity(SmartECommShopSearchResultActivity.class).getIntent().getStringExtra("key"));

        search.openSmartECommSearchActivity(host, "", "");
        SmartECommSearchActivity global = Host.nextActivity(SmartECommSearchActivity.class);
        Host.waitUntil(() -> texts(global).contains("蛇果"));
        // The global screen still shows no history, so shop history and global history are kept
        // apart.
        assertFalse(texts(global).contains("历史搜索"));
    }

    @Test
    public void resultsSortFilterToggleGridOpenDetailsAddToCartAndShowTheEmptyRow() {
        search.openSmartECommSearchResultActivity(host, "果", "", "", "");
        SmartECommSearchResultActivity screen = Host.nextActivity(SmartECommSearchResultActivity.class);
        // The keyword matches 7 products; the wait also needs a laid-out row before any tap.
        Host.waitUntil(() -> count(screen) == 7 && rows(screen).getChildCount() > 0);
        tapAndWait(screen, R.id.tv_sale, "蛇果 5斤装");
        // The first price tap puts one product first and the second tap another, so both
        // directions are exercised.
        tapAndWait(screen, R.id.tv_price, "红富士苹果 5斤装");
        tapAndWait(screen, R.id.tv_price, "青苹果 5斤装");

        screen.findViewById(R.id.tv_screen).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        // iv_select is tapped, and the price range 20 to 35 is entered before the panel is
        // submitted, which leaves 4 rows.
        panel.findViewById(R.id.iv_select).performClick();
        ((EditText) panel.findViewById(R.id.choose_price_min)).setText("20");
        ((EditText) panel.findViewById(R.id.choose_price_max)).setText("35");
        panel.findViewById(R.id.choose_submit).performClick();
        Host.waitUntil(() -> count(screen) == 4);

        screen.findViewById(R.id.iv_line_or_grid_sort).performClick();
        assertTrue(rows(screen).getLayoutManager() instanceof StaggeredGridLayoutManager);
        // Toggling again returns to the list layout, whose rows hold the iv_add_cart_line button
        // used below.
        screen.findViewById(R.id.iv_line_or_grid_sort).performClick();
        Host.waitUntil(() -> rows(screen).getChildCount() > 0);
        rows(screen).getChildAt(0).performClick();
        Host.nextActivity(SmartECommProductCommentActivity.class);
        rows(screen).getChildAt(0).findViewById(R.id.iv_add_cart_line).performClick();
        Host.waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        // A keyword with no matches shows the empty text; a new search typed into the same screen
        // then loads 7 rows.
        search.openSmartECommSearchResultActivity(host, "榴莲", "", "", "");
        SmartECommSearchResultActivity none = Host.nextActivity(SmartECommSearchResultActivity.class);
        Host.waitUntil(() -> texts(none).contains("抱歉，没有找到商品"));
        ((EditText) none.findViewById(R.id.edt_search)).setText("果");
        ((EditText) none.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> count(none) == 7);
        // A lone "." as the minimum price gives the empty result rather than being ignored.
        filter(none, ".", "35");
        Host.waitUntil(() -> texts(none).contains("抱歉，没有找到商品"));
    }

    /** Submits the filter panel with the two price texts. */
    private static void filter(Activity screen, String min, String max) {
        screen.findViewById(R.id.tv_screen).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.choose_price_min)).setText(min);
        ((EditText) panel.findViewById(R.id.choose_price_max)).setText(max);
        panel.findViewById(R.id.choose_submit).performClick();
    }

    @Test
    public void everyResultScreenPagesToTheEndAndPagesAgainAfterASortChange() {
        // Empty arguments load every product, so the global and shop result screens both have more
        // than one page.
        search.openSmartECommSearchResultActivity(host, "", "", "", "");
        SmartECommSearchResultActivity all = Host.nextActivity(SmartECommSearchResultActivity.class);
        pageTwice(all, R.id.tv_price);

        search.openSmartECommShopSearchResultActivity(host, "", "", "", "");
        pageTwice(Host.nextActivity(SmartECommShopSearchResultActivity.class), R.id.tv_price);

        search.openSmartECommCouponProActivity(host, "CP-all");
        SmartCouponProResultActivity coupon = Host.nextActivity(SmartCouponProResultActivity.class);
        pageTwice(coupon, R.id.tv_price);
        // The coupon screen shows the coupon's title text with its results.
        assertTrue(texts(coupon).contains("全场通用券"));
        // A range no product falls in gives the empty view; an empty range afterwards restores the
        // 20-row first page.
        filter(coupon, "1000", "2000");
        Host.waitUntil(() -> texts(coupon).contains("抱歉，没有找到商品"));
        ((TextView) ((ViewGroup) coupon.findViewById(R.id.jh_title_bar)).getChildAt(2)).performClick();
        filter(coupon, "", "");
        Host.waitUntil(() -> count(coupon) == 20);
        // The grid chosen from the title bar stays in place through the filter reload.
        assertTrue(rows(coupon).getLayoutManager() instanceof StaggeredGridLayoutManager);
        filter(coupon, ".", "35");
        Host.waitUntil(() -> texts(coupon).contains("抱歉，没有找到商品"));

        search.openSmartECommShopSearchResultActivity(host, "", "shop-01", "", "CP-fruit");
        SmartECommShopSearchResultActivity couponInShop = Host.nextActivity(SmartECommShopSearchResultActivity.class);
        // A shop id together with a coupon id narrows the shop results to 5 rows.
        Host.waitUntil(() -> count(couponInShop) == 5);
    }

    /**
     * 20, then 32 after scrolling to the end (a layout pass that reaches the end, as after a sort
     * change, loads nothing; a failed page keeps the 20 and is asked again); a sort change starts
     * at 20 and pages to 32 again.
     */
    private static void pageTwice(Activity screen, int sortTab) {
        for (int round = 0; round < 2; round++) {
            Host.waitUntil(() -> count(screen) == 20 && rows(screen).getChildCount() > 0);
            // Bringing the last row into view by layout, then waiting half a second of wall-clock
            // time, shows that reaching the end without scrolling loads no page.
            rows(screen).scrollToPosition(19);
            long settle = System.currentTimeMillis() + 500;
            Host.waitUntil(() -> System.currentTimeMillis() > settle);
            assertEquals(20, count(screen));
            // Nudges up one pixel so the following scroll to the end starts from short of the end.
            rows(screen).scrollBy(0, -1);
            if (round == 0) {
                // In the first round only, the server is set down so the page request fails; the
                // count stays at 20 and the same scroll is tried again once the server is back.
                StubServer.setDown(true);
                rows(screen).scrollBy(0, 100_000);
                SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
                Host.waitUntil(() -> !refresh.isLoading());
                assertEquals(20, count(screen));
                StubServer.setDown(false);
                rows(screen).scrollBy(0, -1);
            }
            rows(screen).scrollBy(0, 100_000);
            Host.waitUntil(() -> count(screen) == 32);
            // The sort tap reloads from page one, which the next round's wait for 20 relies on;
            // after the second round it only leaves the screen re-sorted.
            screen.findViewById(sortTab).performClick();
        }
    }
}
