/*
 * Reads -Dopen as NAME or NAME:ARG, starts the stub server and a host activity, and opens the
 * named screen the way the app does. It uses registry lookups through ImplerControl, static
 * starters, or assembly classes. Each case then builds the activity that call started, and pay-qr
 * goes on to tap the first pay mode. The cases for pay-status and user-groups first wait for a
 * started intent. After a fixed settle time, the method prints the window's visible texts and
 * renders its decor view into a PNG.
 */
package com.jh.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.jh.component.getImpl.ImplerControl;
import com.jh.usergroupcomponent.activity.UserGroupListActivity;
import com.jh.usergroupcomponent.message.aitivities.NotifyUserContentActivity;
import com.jh.usergroupinterface.interfaces.IStartUserGroupInterface;
import com.jh.smartecommercehomecomponent.ui.activitys.SmartECommerceHomeActivity;
import com.jh.smartcollectcouponcentrecomponent.impl.OpenOutSmartCouponCentreListAssembly;
import com.jh.smartcollectcouponcentrecomponent.impl.OpenOutSmartMyCouponListAssembly;
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartCollectCouponCentreActivity;
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketMyCenterActivity;
import com.jh.smartcollectcouponcentreinterface.callback.IOpenSmartCollectCouponCentre;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberManagerActivity;
import com.jh.jhpay.ui.activitys.PayCodeScanInfoActivity;
import com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.jh.live.activitys.StoreRiskLevelActivity;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommClassifyProListActivity;
import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommProClassifyActivity;
import com.jh.smartecommproclassifyinterface.callback.IOpenSmartECommProClassify;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;
import com.jh.smartecommproductdetailscomponentinterface.Content;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartCouponProResultActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchResultActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchActivity;
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchResultActivity;
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the host's part. Starts the server stand-in, lets Robolectric
 * create the app (HostApplication: registry, AppInits), opens the screen that -Dopen names through
 * its opener, prints the screen's visible texts and saves target/start-NAME.png.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * This is a registry lookup by component and interface name. If it returns null, the failure
     * shows up as a NullPointerException at the call that uses it.
     */
    private static IOpenPayManager pay() {
        return (IOpenPayManager) ImplerControl.getInstance().getImpl("PaymentComponent", "IOpenPayManager", null);
    }

    private static IOpenSmartECommSearch search() {
        return (IOpenSmartECommSearch) ImplerControl.getInstance().getImpl("SmartECommSearch", "ISmartECommSearch", null);
    }

    @Test
    public void start() throws Exception {
        // The split limit of 2 keeps later colons inside ARG, so pay-scan:a:b gives arg a:b.
        // Without -Dopen the risk screen opens. A missing ARG leaves arg null, and each case then
        // uses its own default.
        String[] open = System.getProperty("open", "risk").split(":", 2);
        String arg = open.length > 1 ? open[1] : null;
        Host.startServer();
        Activity host = Host.hostActivity();
        Activity screen;
        switch (open[0]) {
            case "risk":
                // S001 is also the store that the other tests list against the stub server.
                StoreRiskLevelActivity.Companion.startActivity(host, arg == null ? "S001" : arg);
                screen = Host.nextActivity(StoreRiskLevelActivity.class);
                break;
            case "pay-center":
                // The fifth argument picks the flow: 1 opens PayModeInfoActivity here, and 2, used
                // by pay-status, leads to PayStatusActivity.
                pay().openPaymentCenter(host, "host", null, null, 1, arg == null ? "P1001" : arg);
                screen = Host.nextActivity(PayModeInfoActivity.class);
                break;
            case "pay-status":
                pay().openPaymentCenter(host, "host", null, null, 2, arg == null ? "P1001" : arg);
                // peekNextStartedActivity looks without consuming, so the intent stays queued for
                // nextActivity. The wait covers an opener that starts its activity only after
                // returning.
                Host.waitUntil(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                screen = Host.nextActivity(PayStatusActivity.class);
                break;
            case "pay-scan":
            case "pay-qr":
                // Both scan cases open the mode screen with a payment URL that carries the order
                // id; pay-scan stops at that screen.
                pay().openPayCodeScanModeInfoActivity(host, "host", null,
                        "http://127.0.0.1/pay?orderId=" + (arg == null ? "P1001" : arg));
                screen = Host.nextActivity(PayCodeScanModeInfoActivity.class);
                if (open[0].equals("pay-scan")) {
                    break;
                }
                android.widget.ListView modes = screen.findViewById(com.jinher.commonlib.paymentcomponent.R.id.lv_pay_modes);
                // The mode list fills later, so the click waits until the adapter has a row.
                // Clicking row 0 starts PayCodeScanInfoActivity.
                Host.waitUntil(() -> modes.getAdapter().getCount() > 0);
                org.robolectric.Shadows.shadowOf(modes).performItemClick(0);
                screen = Host.nextActivity(PayCodeScanInfoActivity.class);
                break;
            case "member":
                IntelligentMemberManagerActivity.startActivity(host);
                screen = Host.nextActivity(IntelligentMemberManagerActivity.class);
                break;
            case "classify":
                ((IOpenSmartECommProClassify) ImplerControl.getInstance().getImpl("SmartECommProClassify", "IOpenSmartECommProClassify", null))
                        .openSmartECommProClassifyActivity(host, "", arg == null ? "苹果" : arg);
                screen = Host.nextActivity(SmartECommProClassifyActivity.class);
                break;
            case "classify-list":
                ((IOpenSmartECommProClassify) ImplerControl.getInstance().getImpl("SmartECommProClassify", "IOpenSmartECommProClassify", null))
                        .openSmartECommClassifyProListActivity(host, "", "水果", arg == null ? "c11" : arg);
                screen = Host.nextActivity(SmartECommClassifyProListActivity.class);
                break;
            case "comments":
                ((IOpenSmartECommProductDetails) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null))
                        .openSmartECommProductDetailsActivity(host, arg == null ? "P-apple-1" : arg, "");
                screen = Host.nextActivity(SmartECommProductCommentActivity.class);
                break;
            case "search":
                search().openSmartECommSearchActivity(host, arg == null ? "" : arg, "");
                screen = Host.nextActivity(SmartECommSearchActivity.class);
                break;
            case "search-result":
                search().openSmartECommSearchResultActivity(host, arg == null ? "苹果" : arg, "", "", "");
                screen = Host.nextActivity(SmartECommSearchResultActivity.class);
                break;
            case "shop-search":
                search().openSmartECommShopSearchActivity(host, "", arg == null ? "shop-01" : arg, "");
                screen = Host.nextActivity(SmartECommShopSearchActivity.class);
                break;
            case "shop-result":
                search().openSmartECommShopSearchResultActivity(host, "", arg == null ? "shop-01" : arg, "", "");
                screen = Host.nextActivity(SmartECommShopSearchResultActivity.class);
                break;
            case "coupon-products":
                search().openSmartECommCouponProActivity(host, arg == null ? "CP-fruit" : arg);
                screen = Host.nextActivity(SmartCouponProResultActivity.class);
                break;
            case "coupons":
                ((IOpenSmartCollectCouponCentre) ImplerControl.getInstance().getImpl("SmartCollectCouponCentre", "IOpenSmartCollectCouponCentre", null))
                        .openSmartCollectCouponCentre(host, arg == null ? 0 : Integer.parseInt(arg));
                screen = Host.nextActivity(SmartCollectCouponCentreActivity.class);
                break;
            case "my-coupons":
                // These two screens are opened through assembly objects created directly here, not
                // through a registry lookup.
                new OpenOutSmartMyCouponListAssembly().viewActivity(host);
                screen = Host.nextActivity(SmartTicketMyCenterActivity.class);
                break;
            case "coupon-centre":
                new OpenOutSmartCouponCentreListAssembly().viewActivity(host);
                screen = Host.nextActivity(SmartCollectCouponCentreActivity.class);
                break;
            case "home":
                SmartECommerceHomeActivity.openSmartECommerceHomeActivity(host);
                screen = Host.nextActivity(SmartECommerceHomeActivity.class);
                break;
            case "user-groups":
                ((IStartUserGroupInterface) ImplerControl.getInstance().getImpl("UserGroupComponent", "IStartUserGroupInterface", null))
                        .startUserGroupInterface(host);
                // This works like pay-status: the list activity is started only after the opener
                // returns, so the code waits until an intent is queued.
                Host.waitUntil(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                screen = Host.nextActivity(UserGroupListActivity.class);
                break;
            case "user-notices":
                NotifyUserContentActivity.toStartActivity(host);
                screen = Host.nextActivity(NotifyUserContentActivity.class);
                break;
            default:
                // An unknown NAME fails fast, and the message lists every accepted NAME with its
                // optional ARG.
                throw new IllegalArgumentException("unknown screen " + open[0]
                        + "; known: risk[:storeId], pay-center[:orderId], pay-status[:orderId], pay-scan[:orderId], pay-qr[:orderId], member, classify[:name],"
                        + " classify-list[:categoryId], comments[:productId], search[:key], search-result[:key],"
                        + " shop-search[:shopId], shop-result[:shopId], coupon-products[:couponId],"
                        + " coupons[:index], my-coupons, coupon-centre, home,"
                        + " user-groups, user-notices");
        }
        // A fixed 1.5-second settle lets data that loads after opening reach the views. waitUntil
        // keeps pumping the main looper meanwhile, which a plain sleep would not do.
        long settle = System.currentTimeMillis() + 1500;
        Host.waitUntil(() -> System.currentTimeMillis() > settle);
        // The decor view covers the whole window, so both the printed texts and the image include
        // any title bar.
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        for (String text : Host.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        // The size comes from the last layout pass, and a zero width or height makes createBitmap
        // throw. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named only after NAME, so different ARGs for the same screen overwrite one
        // PNG. The target directory must already exist, or FileOutputStream throws.
        File png = new File("target/start-" + open[0] + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
