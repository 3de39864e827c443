/*
 * Tests the e-commerce home screen and two of its views against the stub server. The home tab list
 * pages through products, and its rows open product details or add to the cart. A refresh must
 * recover after a server outage, and a tab rebuilt by the pager must reload. The nearby-shops view
 * sorts and renders stores from DTOs built with Gson, and the app bar's fling and the shop list's
 * nested scrolling are checked by driving the views directly. products() locates the shown tab's
 * list fresh each time, because the pager can destroy and rebuild tab views.
 */
package com.jh.smartecommercehomecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.authoritycomponentinterface.event.UserTypeAndRoleEvent;
import com.jh.eventControler.EventControler;
import com.jh.host.Host;
import com.jh.live.LiveStandIn;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.jh.smartecommercehomecomponent.ui.activitys.SmartECommerceHomeActivity;
import com.jh.smartecommercehomecomponent.view.BottomListAdapterView;
import com.jh.smartecommercehomecomponent.view.SmartMapRecommendShopView;
import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmartECommerceHomeTest {
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = Host.hostActivity();
    }

    /**
     * Waits for the current tab to have an adapter and laid-out rows before any test touches the
     * list.
     */
    private SmartECommerceHomeActivity openHome() {
        SmartECommerceHomeActivity.openSmartECommerceHomeActivity(host);
        SmartECommerceHomeActivity home = Host.nextActivity(SmartECommerceHomeActivity.class);
        Host.waitUntil(() -> products(home) != null && products(home).getAdapter() != null && products(home).getChildCount() > 0);
        return home;
    }

    /** The shown tab's list. */
    private static RecyclerView products(Activity home) {
        ViewPager pager = home.findViewById(R.id.vp_home);
        // Returns null until the pager has an adapter and the current tab's fragment has a view,
        // so wait conditions can poll it safely.
        if (pager.getAdapter() == null) {
            return null;
        }
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return tab == null ? null : tab.findViewById(R.id.rv_product);
    }

    @Test
    public void aTabPagesToTheEndAndItsRowsOpenDetailsAndAddToTheCart() {
        SmartECommerceHomeActivity home = openHome();
        RecyclerView rows = products(home);
        // The first page holds 20 items. Scrolling to item 19 loads the next page, 20 + 2 = 22,
        // and showing item 21 loads nothing more because that was the last page.
        assertEquals(20, rows.getAdapter().getItemCount());
        com.flyco.tablayout.SlidingTabLayout tabs = home.findViewById(R.id.stl_home);
        assertEquals(0xFFF76B2D, tabs.getTitleView(0).getCurrentTextColor());
        assertEquals(0xFF2F3856, tabs.getTitleView(1).getCurrentTextColor());
        rows.scrollToPosition(19);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 22);
        rows.scrollToPosition(21);
        Host.waitUntil(() -> rows.findViewHolderForAdapterPosition(21) != null);
        assertEquals(22, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        Host.waitUntil(() -> rows.findViewHolderForAdapterPosition(2) != null);
        // Row 0 opens the details screen with its product id.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("P-apple-1", Host.nextActivity(SmartECommProductCommentActivity.class).getIntent().getStringExtra("proId"));
        // Row 2 can only be bought directly and just toasts. Row 1 adds to the cart after a server
        // reply, hence the wait.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_add_cart).performClick();
        assertEquals("仅支持立即购买", ShadowToast.getTextOfLatestToast());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_cart).performClick();
        Host.waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        // With the server down, a refresh must still end. Once the server is back, a refresh
        // resets the list to the first page of 20.
        StubServer.setDown(true);
        EventControler.getDefault().post(new UserTypeAndRoleEvent());
        SmartRefreshLayout refresh = home.findViewById(R.id.srl_home);
        refresh.autoRefresh();
        Host.waitUntil(() -> !refresh.isRefreshing());
        StubServer.setDown(false);
        refresh.autoRefresh();
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 20);

        ViewPager pager = home.findViewById(R.id.vp_home);
        // Jumping two pages away moves the first tab beyond the pager's kept neighbours, so
        // returning rebuilds its view and a new list must load again.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        RecyclerView recreated = products(home);
        assertNotSame(rows, recreated);
        Host.waitUntil(() -> recreated.getAdapter() != null && recreated.getAdapter().getItemCount() == 20);
    }

    @Test
    public void nearbyShopsSortByDistanceShowTheirGoodsOpenTheStoreAndSwap() {
        // Stores are given far first. The nearer store (1200) must be listed first and show 1200 /
        // 1000 = 1.20 with two decimals.
        List<GetStoreListDto> stores = new Gson().fromJson("["
                + "{\"storeId\":\"ST-2\",\"storeName\":\"西城店\",\"shopId\":\"shop-02\",\"shopAppId\":\"shop-app-002\",\"storeDistance\":\"3400\",\"storeCameraState\":1},"
                + "{\"storeId\":\"ST-1\",\"storeName\":\"东城店\",\"shopId\":\"shop-01\",\"shopAppId\":\"shop-app-001\",\"storeDistance\":\"1200\",\"storeCameraState\":0}]",
                new TypeToken<List<GetStoreListDto>>() { }.getType());
        SmartMapRecommendShopView view = new SmartMapRecommendShopView(host, stores);
        host.setContentView(view);
        ListView list = view.findViewById(R.id.bl_shop_list);
        Host.waitUntil(() -> Host.visibleTexts(view).contains("鲜果直供"));
        List<String> texts = Host.visibleTexts(view);
        assertTrue(texts.indexOf("东城店") < texts.indexOf("西城店"));
        assertTrue(texts.contains("距您1.20千米"));
        // A shop's row text combines its coupon, marked with the [券] prefix, and a product name.
        assertTrue(texts.stream().anyMatch(t -> t.contains("[券] 水果满99减10券") && t.contains("蛇果 5斤装")));

        shadowOf(list).performItemClick(0);
        assertEquals(LiveStandIn.StoreDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // resetData replaces the shown stores, and an empty list clears them.
        view.resetData(new Gson().fromJson("[{\"storeId\":\"ST-3\",\"storeName\":\"便民店\",\"shopId\":\"shop-03\",\"shopAppId\":\"shop-app-003\",\"storeDistance\":\"500\"}]",
                new TypeToken<List<GetStoreListDto>>() { }.getType()));
        Host.waitUntil(() -> Host.visibleTexts(view).contains("便民店") && !Host.visibleTexts(view).contains("东城店"));
        view.resetData(new ArrayList<>());
        Host.waitUntil(() -> !Host.visibleTexts(view).contains("便民店"));
    }

    @Test
    public void theAppBarFlingStopsOnTouchAndTheShopListNestsItsScrolling() throws Exception {
        SmartECommerceHomeActivity home = openHome();
        AppBarLayout bar = home.findViewById(R.id.abl_home);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        // Reads the private scroller field three superclasses up the behavior's class chain by
        // reflection, so a fling already in progress can be planted.
        Field field = behavior.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        field.setAccessible(true);
        OverScroller scroller = new OverScroller(home);
        // A vertical fling at 5000 with bounds of ±10000 leaves the scroller running.
        scroller.fling(0, 0, 0, 5000, 0, 0, -10000, 10000);
        field.set(behavior, scroller);
        // An ACTION_DOWN passed to the behavior's touch interception must stop the planted fling.
        behavior.onInterceptTouchEvent((CoordinatorLayout) bar.getParent(), bar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(scroller.isFinished());

        // Inside a NestedScrollView, the shop list must accept vertical nested scrolling and find
        // that parent.
        NestedScrollView parent = new NestedScrollView(home);
        BottomListAdapterView shops = new BottomListAdapterView(home, null);
        parent.addView(shops);
        assertTrue(shops.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL));
        assertTrue(shops.hasNestedScrollingParent());
    }
}
