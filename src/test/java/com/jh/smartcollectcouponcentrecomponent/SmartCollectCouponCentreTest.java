/*
 * Exercises the coupon centre component with and without sign-in: the claim tab, the my-coupons
 * tab, the my-coupon centre and the use-record screen. Each screen's list is found by walking the
 * decor view for the visible RecyclerView with id rv_list. Rows are then reached by scrolling
 * through adapter positions until one shows the wanted text, and a control inside the smallest
 * part of that row holding the text is clicked. Results are read from the application's
 * started-activity queue, the latest toast and visible texts. Registry entries are removed
 * mid-test to check the fallback toast when another component is missing.
 */
package com.jh.smartcollectcouponcentrecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jh.authoritycomponentinterface.event.UserTypeAndRoleEvent;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.host.Host;
import com.jh.smartcollectcouponcentrecomponent.impl.OpenOutSmartCouponCentreListAssembly;
import com.jh.smartcollectcouponcentrecomponent.impl.OpenOutSmartMyCouponListAssembly;
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartCollectCouponCentreActivity;
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartMyTicketUseRecordActivity;
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketMyCenterActivity;
import com.jh.smartcollectcouponcentreinterface.callback.IOpenSmartCollectCouponCentre;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartCouponProResultActivity;
import com.jh.webview.JHWebViewStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartCollectCouponCentreTest {
    private Activity host;
    private IOpenSmartCollectCouponCentre centre;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = Host.hostActivity();
        centre = (IOpenSmartCollectCouponCentre) ImplerControl.getInstance().getImpl("SmartCollectCouponCentre", "IOpenSmartCollectCouponCentre", null);
    }

    private static List<String> texts(View root) {
        return Host.visibleTexts(root);
    }

    /** The shown list of the screen (the last RecyclerView laid out on it). */
    private static RecyclerView list(Activity screen) {
        // A one-element array lets the recursive walk overwrite the result; since it keeps
        // overwriting, the last match in depth-first order wins.
        RecyclerView[] found = new RecyclerView[1];
        find(screen.getWindow().getDecorView(), found);
        return found[0];
    }

    private static void find(View view, RecyclerView[] found) {
        // Hidden subtrees are skipped whole, and the visible-rect check below also drops lists
        // with no on-screen area, so a list on another tab page is not picked.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView && view.getId() == R.id.rv_list && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            found[0] = (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Scrolls the row holding the text into view and clicks its view with the id. */
    private static void tap(Activity screen, String rowText, int id) {
        rowView(screen, rowText, id).performClick();
    }

    private static View rowView(Activity screen, String rowText, int id) {
        RecyclerView rows = list(screen);
        // Scrolls to each position in turn because a RecyclerView binds only rows near the
        // viewport; the wait covers the layout pass after scrollToPosition. The first matching row
        // wins.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            int at = position;
            Host.waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
            View row = rows.findViewHolderForAdapterPosition(at).itemView;
            if (shows(row, rowText)) {
                return findWithText(row, id, rowText);
            }
        }
        // Fails with the wanted text when no row matches, instead of returning null.
        throw new AssertionError("no row shows " + rowText);
    }

    /** The view with the id inside the smallest part of the row that also shows the text. */
    private static View findWithText(View row, int id, String text) {
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                // Descends into the first child that both shows the text and contains the id. A
                // row holding several entries, each with its own button, therefore resolves to the
                // button beside the text.
                if (shows(child, text) && child.findViewById(id) != null) {
                    return findWithText(child, id, text);
                }
            }
        }
        // When no child qualifies, the first view with the id in this subtree is returned, or
        // null.
        return row.findViewById(id);
    }

    private static boolean shows(View view, String text) {
        // Substring match, so rowText may be a fragment of a longer label.
        return texts(view).stream().anyMatch(shown -> shown.contains(text));
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns an empty string rather than null when nothing was started, so comparisons fail
        // by mismatch instead of a NullPointerException.
        return next == null ? "" : next.getComponent().getClassName();
    }

    /**
     * index picks the initial tab. The wait needs adapter items and laid-out children because tap
     * needs bound rows.
     */
    private SmartCollectCouponCentreActivity openCentre(int index) {
        centre.openSmartCollectCouponCentre(host, index);
        SmartCollectCouponCentreActivity screen = Host.nextActivity(SmartCollectCouponCentreActivity.class);
        Host.waitUntil(() -> list(screen) != null && list(screen).getAdapter().getItemCount() > 0 && list(screen).getChildCount() > 0);
        return screen;
    }

    @Test
    public void theIndexPicksTheTabAndMyCouponsNeedSignIn() {
        // Index 0 shows claim buttons; index 1 shows the my-coupons tab with its pending count.
        SmartCollectCouponCentreActivity claim = openCentre(0);
        assertTrue(texts(claim.getWindow().getDecorView()).contains("立即领取"));
        SmartCollectCouponCentreActivity mine = openCentre(1);
        Host.waitUntil(() -> texts(mine.getWindow().getDecorView()).contains("待使用(2)"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("我的券"));
        centre.openSmartCollectCouponCentre(host, 1);
        // Builds the started intent by hand and recreates it, as on a configuration change. The
        // two fragment counts check that recreation leaves exactly one outer fragment and one
        // nested fragment.
        SmartCollectCouponCentreActivity rotated = Robolectric.buildActivity(SmartCollectCouponCentreActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate().get();
        Host.waitUntil(() -> texts(rotated.getWindow().getDecorView()).contains("待使用(2)"));
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size());

        // Once signed out, every route to the user's own coupons diverts to sign-in. The public
        // claim list still opens, and only its claim button diverts.
        ILoginService.getIntance().logout();
        centre.openSmartCollectCouponCentre(host, 1);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        centre.openSmartTicketMyCenterActivity(host);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        new OpenOutSmartMyCouponListAssembly().viewActivity(host);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        new OpenOutSmartCouponCentreListAssembly().viewActivity(host);
        SmartCollectCouponCentreActivity guest = Host.nextActivity(SmartCollectCouponCentreActivity.class);
        Host.waitUntil(() -> list(guest) != null && texts(list(guest)).contains("立即领取"));
        tap(guest, "满99元可用", R.id.tv_get);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void claimingTurnsTheRowToUseAndEachUseOpensItsTarget() {
        SmartCollectCouponCentreActivity screen = openCentre(0);
        // Two screens show the same coupons. Claiming in the first uses up the limit, so the same
        // tap in the stale second screen gets the limit toast.
        SmartCollectCouponCentreActivity stale = openCentre(0);
        tap(screen, "满99元可用", R.id.tv_get);
        Host.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful claim, the button's label changes to the padded use label.
        Host.waitUntil(() -> texts(list(screen)).contains("  去使用  "));
        tap(stale, "满99元可用", R.id.tv_get);
        Host.waitUntil(() -> "亲，领取次数已用完～".equals(ShadowToast.getTextOfLatestToast()));
        // Posting the role event makes the stale screen reload its rows, after which it shows the
        // use label too.
        EventControler.getDefault().post(new UserTypeAndRoleEvent());
        Host.waitUntil(() -> !texts(list(stale)).isEmpty() && texts(list(stale)).contains("  去使用  "));

        // Each claimed coupon's use button opens a different target: search results, the rice
        // product's page by proId, or a web view.
        tap(screen, "满99元可用", R.id.tv_get);
        assertEquals(SmartCouponProResultActivity.class.getName(), nextStarted());
        tap(screen, "满50元可用", R.id.tv_get);
        Intent rice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("P-rice-1", rice.getStringExtra("proId"));
        tap(screen, "满100元可用", R.id.tv_get);
        assertEquals(JHWebViewStandInActivity.class.getName(), nextStarted());
        // The 30 coupon is claimed first; rowHas confirms that its own row now shows the use label
        // before its use tap gives the unsupported toast.
        tap(screen, "满30元可用", R.id.tv_get);
        Host.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitUntil(() -> texts(list(screen)).contains("  去使用  ") && rowHas(screen, "满30元可用", "  去使用  "));
        tap(screen, "满30元可用", R.id.tv_get);
        assertEquals("暂不支持功能", ShadowToast.getTextOfLatestToast());
        ((View) rowView(screen, "¥19.90", R.id.iv_img).getParent()).performClick();
        assertEquals(SmartECommProductCommentActivity.class.getName(), nextStarted());
        // With that registry entry removed, the same click falls back to the unsupported toast;
        // the reset keeps an earlier toast from satisfying the assertion.
        ImplerControl.getInstance().getRegistry().remove("SmartECommProductDetails/IOpenSmartECommProductDetails");
        ShadowToast.reset();
        ((View) rowView(screen, "¥19.90", R.id.iv_img).getParent()).performClick();
        assertEquals("暂不支持功能", ShadowToast.getTextOfLatestToast());

        // With the search implementation also removed, using either coupon in the my-coupon centre
        // gives the unsupported toast.
        ImplerControl.getInstance().getRegistry().remove("SmartECommSearch/ISmartECommSearch");
        centre.openSmartTicketMyCenterActivity(host);
        SmartTicketMyCenterActivity mine = Host.nextActivity(SmartTicketMyCenterActivity.class);
        Host.waitUntil(() -> list(mine) != null && list(mine).getAdapter().getItemCount() == 4);
        for (String coupon : new String[]{"水果满99减10券", "日用满30减5"}) {
            ShadowToast.reset();
            tap(mine, coupon, R.id.tv_to_use);
            assertEquals("暂不支持功能", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Looks only at laid-out children. Unlike shows, it compares whole texts, and the first child
     * containing rowText decides the result.
     */
    private static boolean rowHas(Activity screen, String rowText, String other) {
        RecyclerView rows = list(screen);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> row = texts(rows.getChildAt(i));
            if (row.contains(rowText)) {
                return row.contains(other);
            }
        }
        return false;
    }

    @Test
    public void myCouponsCountStatesDeleteAfterConfirmUseAndToggleDetails() {
        SmartCollectCouponCentreActivity screen = openCentre(1);
        View root = screen.getWindow().getDecorView();
        // The stub data gives two pending coupons and one used coupon.
        Host.waitUntil(() -> texts(root).contains("待使用(2)") && texts(root).contains("已使用(1)"));
        // The details toggle adds the coupon's note to the list.
        tap(screen, "大米专享券", R.id.tv_details);
        assertTrue(texts(list(screen)).contains("仅限东北大米"));
        tap(screen, "大米专享券", R.id.tv_to_use);
        assertEquals("P-rice-1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("proId"));
        tap(screen, "新人礼包", R.id.tv_to_use);
        assertEquals(JHWebViewStandInActivity.class.getName(), nextStarted());

        // Delete asks first; the positive button removes the coupon, taking the pending count from
        // 2 to 1 and showing the success toast.
        tap(screen, "大米专享券", R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil(() -> texts(root).contains("待使用(1)"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list(screen)).contains("大米专享券"));

        // The expired tab loads its own coupons from the server.
        screen.findViewById(R.id.tv_expired).performClick();
        Host.waitUntil(() -> texts(list(screen)).contains("日用满30减5"));
    }

    @Test
    public void myCouponTabsListTheirOwnCouponsAndRecordsCountUsedAndExpired() {
        new OpenOutSmartMyCouponListAssembly().viewActivity(host);
        SmartTicketMyCenterActivity screen = Host.nextActivity(SmartTicketMyCenterActivity.class);
        View root = screen.getWindow().getDecorView();
        Host.waitUntil(() -> texts(root).contains("店铺券(1)") && list(screen) != null && list(screen).getChildCount() == 2);
        // The selected tab title uses one colour and unselected titles another.
        assertEquals(0xFFF76B2D, ((SlidingTabLayout) screen.findViewById(R.id.stl_tab)).getTitleView(0).getCurrentTextColor());
        assertEquals(0xFF2F3856, ((SlidingTabLayout) screen.findViewById(R.id.stl_tab)).getTitleView(1).getCurrentTextColor());
        tap(screen, "新人礼包", R.id.tv_info);
        Host.waitUntil(() -> texts(list(screen)).contains("新人专享，详见活动页"));
        tap(screen, "新人礼包", R.id.tv_to_use);
        assertEquals(JHWebViewStandInActivity.class.getName(), nextStarted());
        tap(screen, "大米专享券", R.id.tv_to_use);
        assertEquals(SmartECommProductCommentActivity.class.getName(), nextStarted());

        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(2);
        Fragment shopTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // Page 2's list holds a single row, the shop coupon, and must not show the gift pack
        // listed on the first tab.
        Host.waitUntil(() -> shopTab.getView() != null && ((RecyclerView) shopTab.requireView().findViewById(R.id.rv_list)).getChildCount() == 1
                && shows(shopTab.requireView(), "大米专享券"));
        assertFalse(shows(shopTab.requireView(), "新人礼包"));

        screen.findViewById(R.id.tv_use_record).performClick();
        SmartMyTicketUseRecordActivity records = Host.nextActivity(SmartMyTicketUseRecordActivity.class);
        View recordRoot = records.getWindow().getDecorView();
        // The records screen opens showing the used count and the used coupon.
        Host.waitUntil(() -> texts(recordRoot).contains("已使用(1)") && shows(recordRoot, "全场通用券"));
        assertEquals(0xFF2F3856, ((SlidingTabLayout) records.findViewById(R.id.stl_tab)).getTitleView(1).getCurrentTextColor());
        // screen is still the my-coupon centre, so its coupon-centre link opens the claim list.
        screen.findViewById(R.id.tv_coupon_center).performClick();
        SmartCollectCouponCentreActivity centre = Host.nextActivity(SmartCollectCouponCentreActivity.class);
        Host.waitUntil(() -> list(centre) != null && texts(list(centre)).contains("立即领取"));
    }
}
