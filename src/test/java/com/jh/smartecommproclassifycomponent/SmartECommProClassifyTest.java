/*
 * Drives the product classification screens through the IOpenSmartECommProClassify implementation
 * under Robolectric and checks what their lists show. Each test opens a screen, clicks views, then
 * polls with Host.waitUntil until the RecyclerView's BaseQuickAdapter holds the expected rows,
 * because every load is asynchronous. rows finds the rv_list RecyclerView, names reads item names
 * from its adapter data, and tap and tapCategory wrap a click with a wait on the new first name.
 * Host.startServer runs before each test, and every count and first name asserted is what the
 * screens receive from that server for a given category, sort or page.
 */
package com.jh.smartecommproclassifycomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.host.Host;
import com.jh.messagecenter.MessageCenterStandInActivity;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;
import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommClassifyProListActivity;
import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommProClassifyActivity;
import com.jh.smartecommproclassifyinterface.callback.IOpenSmartECommProClassify;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartECommProClassifyTest {
    /**
     * Passed as the calling context to every open method of the classify interface.
     */
    private Activity host;
    private IOpenSmartECommProClassify classify;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = Host.hostActivity();
        // Resolved again for each test by its component and interface keys; the cast binds the
        // rest of the class to the interface rather than to a concrete screen.
        classify = (IOpenSmartECommProClassify) ImplerControl.getInstance().getImpl("SmartECommProClassify", "IOpenSmartECommProClassify", null);
    }

    /**
     * Returns only once the list has at least one row, so callers can read names or click rows
     * straight away without a wait of their own.
     */
    private SmartECommProClassifyActivity open(String title) {
        classify.openSmartECommProClassifyActivity(host, "", title);
        SmartECommProClassifyActivity screen = Host.nextActivity(SmartECommProClassifyActivity.class);
        // The adapter null check comes first because the adapter is attached only after loading;
        // without it the wait itself would throw.
        Host.waitUntil(() -> rows(screen).getAdapter() != null && rows(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) rows(screen).getAdapter()).getData()) {
            names.add(((SmartECommProListBean.ItemsBean) item).getName());
        }
        return names;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a group or child of the category list and waits for the new first page. */
    private static void tapCategory(Activity screen, long packedPosition, String firstName) {
        ExpandableListView list = screen.findViewById(R.id.elv_class_name);
        // A packed position identifies a group or a child; the flat index minus the first visible
        // position gives the child view to click, so rows scrolled off the top are accounted for.
        int flat = list.getFlatListPosition(packedPosition);
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        // Waits on the first name rather than the count, since two categories can return the same
        // number of rows.
        Host.waitUntil(() -> !names(screen).isEmpty() && names(screen).get(0).equals(firstName));
    }

    /** Taps the view and waits for the new first page (a new list, so a same first name waits too). */
    private static void tap(Activity screen, int id, String firstName) {
        // Keeps the current data list so the wait can compare by reference and only pass once the
        // adapter holds a different list object.
        List<?> before = ((BaseQuickAdapter) rows(screen).getAdapter()).getData();
        screen.findViewById(id).performClick();
        Host.waitUntil(() -> ((BaseQuickAdapter) rows(screen).getAdapter()).getData() != before
                && !names(screen).isEmpty() && names(screen).get(0).equals(firstName));
    }

    @Test
    public void theNamedCategoryIsPreselectedAThirdLevelNameKeepsItsGroupAndAnUnknownNameFallsBackToTheFirstWithPaging() {
        // A title equal to a category name preselects it: the classify label shows that name and
        // the list holds that category's 7 rows.
        SmartECommProClassifyActivity apples = open("苹果");
        assertEquals("苹果", text(apples, R.id.tv_classify));
        assertEquals(7, names(apples).size());

        // A third-level name starts with 5 rows; the loop then picks the popup's tags 0 and 1, and
        // each pick reloads under the group.
        SmartECommProClassifyActivity citrus = open("柑橘");
        assertEquals(5, names(citrus).size());
        for (int tag = 0; tag < 2; tag++) {
            citrus.findViewById(R.id.tv_classify).performClick();
            ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sfl_tag)).getChildAt(tag).performClick();
            // Tag 0 loads 10 rows and tag 1 loads 7; both lists begin with the same first name, so
            // the wait also checks the size.
            int fruit = tag == 0 ? 10 : 7;
            Host.waitUntil(() -> names(citrus).size() == fruit && names(citrus).get(0).equals("红富士苹果 5斤装"));
        }
        // After tag 1 is chosen, the sales sort puts a different product first and keeps the same
        // 7 rows.
        tap(citrus, R.id.tv_sale, "蛇果 5斤装");
        assertEquals(7, names(citrus).size());

        // An unknown name falls back to the first category: the label shows its name and the first
        // page holds 10 rows.
        SmartECommProClassifyActivity fallback = open("没有这个分类");
        assertEquals("全部", text(fallback, R.id.tv_classify));
        assertEquals(10, names(fallback).size());
        // Scrolling far past the end triggers load-more, which adds 2 rows for 12 in total while
        // the selected category stays unchanged.
        rows(fallback).scrollBy(0, 100_000);
        Host.waitUntil(() -> names(fallback).size() == 12);
        assertTrue(text(fallback, R.id.tv_classify).equals("全部"));

        Fragment page = fallback.getSupportFragmentManager().getFragments().get(0);
        // Detaching and reattaching the fragment rebuilds its view, so the list loads from page
        // one again and shows 10 rows rather than 12.
        fallback.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        fallback.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // rows looks up the new RecyclerView, whose adapter may not be set yet, hence the null
        // check.
        Host.waitUntil(() -> rows(fallback).getAdapter() != null && names(fallback).size() == 10);
        View bell = fallback.findViewById(R.id.ll_notice);
        // The badge is the second child of the bell's parent; it shows the unread count of 3 that
        // the screen received.
        assertEquals("3", ((TextView) ((ViewGroup) bell.getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void groupChildAndThirdLevelChoicesReloadAndAnEmptyCategoryShowsTheEmptyView() {
        SmartECommProClassifyActivity screen = open("水果");
        // Child 1 of group 0 and group 1 each reload the list; group 1 holds 2 rows, and group 0
        // restores the first list.
        tapCategory(screen, ExpandableListView.getPackedPositionForChild(0, 1), "菠菜 500g");
        tapCategory(screen, ExpandableListView.getPackedPositionForGroup(1), "东北大米 10kg");
        assertEquals(2, names(screen).size());
        tapCategory(screen, ExpandableListView.getPackedPositionForGroup(0), "红富士苹果 5斤装");

        screen.findViewById(R.id.tv_classify).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup tags = popup.getContentView().findViewById(R.id.sfl_tag);
        // The third tag in the popup carries the name that the screen later shows as its label.
        assertEquals("柑橘", ((TextView) tags.getChildAt(2)).getText().toString());
        tags.getChildAt(2).performClick();
        // Picking the tag reloads with 5 rows and copies the tag's text into the classify label.
        Host.waitUntil(() -> names(screen).get(0).equals("赣南脐橙"));
        assertEquals(5, names(screen).size());
        assertEquals("柑橘", text(screen, R.id.tv_classify));

        ExpandableListView categories = screen.findViewById(R.id.elv_class_name);
        // Group 3 is clicked at its flat position; its category has no products.
        int snacks = categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(3));
        categories.performItemClick(categories.getChildAt(snacks), snacks, 0);
        // Empty data with exactly one child means the only view shown is the adapter's empty view.
        Host.waitUntil(() -> names(screen).isEmpty() && rows(screen).getChildCount() == 1);
        assertTrue(Host.visibleTexts(rows(screen)).contains("抱歉，没有找到商品"));
    }

    @Test
    public void salesAndPriceSortsToggleAndSalesStillWorksAfterACategorySwitch() {
        SmartECommProClassifyActivity screen = open("苹果");
        // The first sales tap puts a different product first; the second returns to the earlier
        // first product.
        tap(screen, R.id.tv_sale, "蛇果 5斤装");
        tap(screen, R.id.tv_sale, "红富士苹果 5斤装");
        // The first price tap keeps the first product; the second reverses the order and a
        // different product comes first.
        tap(screen, R.id.tv_price, "红富士苹果 5斤装");
        tap(screen, R.id.tv_price, "青苹果 5斤装");
        tap(screen, R.id.tv_sale, "蛇果 5斤装");
        // Moving to another category and back, then tapping sales, shows that the sales sort still
        // reorders after a category switch.
        tapCategory(screen, ExpandableListView.getPackedPositionForChild(0, 1), "菠菜 500g");
        tapCategory(screen, ExpandableListView.getPackedPositionForChild(0, 0), "红富士苹果 5斤装");
        tap(screen, R.id.tv_sale, "蛇果 5斤装");
    }

    @Test
    public void aRowOpensDetailsTheCartAddsAndTheBellNeedsSignIn() {
        SmartECommProClassifyActivity screen = open("苹果");
        // Waits for at least two rows because rows 0 and 1 are both clicked below.
        Host.waitUntil(() -> rows(screen).getChildCount() > 1);
        rows(screen).getChildAt(0).performClick();
        // Tapping a row opens the comment screen with the row's product id in the proId extra.
        assertEquals("P-apple-1", Host.nextActivity(SmartECommProductCommentActivity.class).getIntent().getStringExtra("proId"));

        CartCount heard = new CartCount();
        // CartCount counts every HandleSmartShopCartNumEvent delivered while it is registered.
        EventControler.getDefault().register(heard);
        // Row 1 adds to the cart at once and shows a toast; row 0 first opens an AlertDialog of
        // choices, and picking item 1 posts the second event.
        rows(screen).getChildAt(1).findViewById(R.id.iv_add_cart).performClick();
        Host.waitUntil(() -> heard.count == 1);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        rows(screen).getChildAt(0).findViewById(R.id.iv_add_cart).performClick();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog skus = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(skus).clickOnItem(1);
        Host.waitUntil(() -> heard.count == 2);
        rows(screen).scrollToPosition(2);
        Host.waitUntil(() -> rows(screen).findViewHolderForAdapterPosition(2) != null);
        // The row at adapter position 2 hides its add-to-cart button.
        assertEquals(View.GONE, rows(screen).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_add_cart).getVisibility());
        // Unregistered so the counter gets no events after this point.
        EventControler.getDefault().unregister(heard);

        screen.findViewById(R.id.tv_search).performClick();
        Host.nextActivity(com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchActivity.class);

        View bell = screen.findViewById(R.id.ll_notice);
        ViewGroup frame = (ViewGroup) bell.getParent();
        TextView badge = (TextView) frame.getChildAt(1);
        assertEquals("3", badge.getText().toString());
        // A CommunicateEvent carrying 5 updates the badge from 3 to 5.
        EventControler.getDefault().post(new CommunicateEvent(5));
        Host.waitUntil(() -> badge.getText().toString().equals("5"));
        ILoginService.getIntance().logout();
        // While signed out, the bell starts LoginActivity instead of the message center.
        bell.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ILoginService.getIntance().login();
        bell.performClick();
        // While signed in, the bell opens the message center and the badge is then hidden.
        Host.nextActivity(MessageCenterStandInActivity.class);
        Host.waitUntil(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Event receiver for the test above; the test's waits read count, so each cart add shows up as
     * one increment.
     */
    public static class CartCount {
        int count;

        public void onEventMainThread(com.jh.qgp.event.HandleSmartShopCartNumEvent event) {
            count++;
        }
    }

    @Test
    public void categoryListTitlesByNamePagesResortsReopensPagingTogglesGridAndShowsAnEmptyRow() {
        // Opening with a name and a category id titles the list screen with that name and loads 12
        // rows.
        classify.openSmartECommClassifyProListActivity(host, "", "水果", "c11");
        SmartECommClassifyProListActivity fruit = Host.nextActivity(SmartECommClassifyProListActivity.class);
        RecyclerView fruitRows = rows(fruit);
        Host.waitUntil(() -> fruitRows.getAdapter().getItemCount() == 12);
        assertEquals("水果", ((com.jh.jhstyle.view.JHTitleBar) fruit.findViewById(R.id.jh_title_bar)).getTitleText());
        ((com.jh.jhstyle.view.JHTitleBar) fruit.findViewById(R.id.jh_title_bar)).setOnViewClick(null);

        // Empty name and id load 20 rows, and scrolling to the end pages on to 32; the sales tap
        // reloads from page one at 20 rows, and paging reaches 32 again.
        classify.openSmartECommClassifyProListActivity(host, "", "", "");
        SmartECommClassifyProListActivity all = Host.nextActivity(SmartECommClassifyProListActivity.class);
        RecyclerView allRows = rows(all);
        Host.waitUntil(() -> allRows.getAdapter().getItemCount() == 20 && allRows.getChildCount() > 0);
        allRows.scrollBy(0, 100_000);
        Host.waitUntil(() -> allRows.getAdapter().getItemCount() == 32);
        all.findViewById(R.id.tv_sale).performClick();
        Host.waitUntil(() -> allRows.getAdapter().getItemCount() == 20);
        allRows.scrollBy(0, 100_000);
        Host.waitUntil(() -> allRows.getAdapter().getItemCount() == 32);

        ((TextView) ((ViewGroup) all.findViewById(R.id.jh_title_bar)).getChildAt(2)).performClick();
        // The title bar's third child switches the list to a staggered grid.
        assertTrue(allRows.getLayoutManager() instanceof StaggeredGridLayoutManager);

        classify.openSmartECommClassifyProListActivity(host, "", "坚果", "c41");
        SmartECommClassifyProListActivity nuts = Host.nextActivity(SmartECommClassifyProListActivity.class);
        // Category c41 has no products, so the only row is the empty view, whose second child
        // holds its text.
        Host.waitUntil(() -> rows(nuts).getChildCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) rows(nuts).getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
