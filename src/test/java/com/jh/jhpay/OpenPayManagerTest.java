/*
 * Drives the payment component through its IOpenPayManager entry point inside Robolectric, against
 * the stub server that Host starts before each test. Each test opens a flow from a host activity
 * and then reads what came back. It reads the Heard callback's fields, the next started activity
 * queued by the shadow, the latest toast and view texts. Delayed work, such as the five-second
 * link redirect and the scan screen's repeated checks, fires by advancing the main looper's clock
 * with idleFor instead of waiting in real time. StubServer.markOrderPaid flips an order to paid
 * partway through a test, which moves a flow from its unpaid branch to its paid one.
 */
package com.jh.jhpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.host.Host;
import com.jh.jhpay.ui.activitys.PayCodeScanInfoActivity;
import com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.jh.jhpay.ui.activitys.PaySuccessActivity;
import com.jh.webview.JHWebViewStandInActivity;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jinher.commonlib.paymentcomponent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenPayManagerTest {
    /** The caller's callback: what it heard. */
    static class Heard implements PayInfoCallBack {
        /**
         * Last payInfo handed to success; it stays null until the component reports one, so tests
         * assert null to prove no success arrived.
         */
        String reply;
        String error;

        @Override
        public void success(String payInfo) {
            reply = payInfo;
        }

        @Override
        public void fail(String errMsg) {
            error = errMsg;
        }
    }

    /**
     * JUnit builds a fresh test instance per test method, so each test starts with an empty
     * callback and replies never carry over.
     */
    private final Heard heard = new Heard();
    private IOpenPayManager pay;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Obtains the implementation from the component registry by component and interface name,
        // so the test goes through the same lookup instead of naming a concrete class.
        pay = (IOpenPayManager) ImplerControl.getInstance().getImpl("PaymentComponent", "IOpenPayManager", null);
        host = Host.hostActivity();
    }

    @Test
    public void signedOutBothOpenersOpenSignInAndCallNothing() {
        // Signed out, both overloads must divert to sign-in; getNextStartedActivity consumes each
        // intent, so the second assertion sees only the second opener's start.
        ILoginService.getIntance().logout();
        pay.openPayManager(host, "P1001", heard);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        pay.openPayManager(host, "P1001", 1, heard);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Advancing the clock one second lets any delayed callback fire; the reply must still be
        // null afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(heard.reply);
    }

    @Test
    public void payingAnOrderReachesTheCallerWithTheServersReply() {
        pay.openPayManager(host, "P1001", heard);
        Host.waitUntil(() -> heard.reply != null);
        // The default overload's reply carries payMode 10 and an unpaid flag, matching the stub
        // server's unpaid order P1001.
        assertTrue(heard.reply, heard.reply.contains("\"payMode\":10") && heard.reply.contains("\"isPaySuccess\":false"));
    }

    @Test
    public void payModeTwoIsConfirmedAndAnyOtherModeOnlyToasts() {
        // Mode 2 is accepted and confirmed, and the reply reports it as payMode 20.
        pay.openPayManager(host, "P1001", 2, heard);
        Host.waitUntil(() -> heard.reply != null);
        assertTrue(heard.reply, heard.reply.contains("\"payMode\":20"));
        // Cleared so the null check below covers only the mode-3 call.
        heard.reply = null;
        pay.openPayManager(host, "P1001", 3, heard);
        // Mode 3 is refused without a server round trip: the toast is already there straight after
        // the call, with no wait.
        assertEquals("支付方式不正确", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(heard.reply);
    }

    @Test
    public void paymentCenterOpensModeInfoForTypeOneAndStatusWithTheLinkForTypeTwo() {
        // Type 1 opens PayModeInfoActivity, whose content arrives later from the server, hence the
        // wait for the order-view text.
        pay.openPaymentCenter(host, "shop", null, null, 1, "P1001");
        PayModeInfoActivity info = Host.nextActivity(PayModeInfoActivity.class);
        Host.waitUntil(() -> Host.visibleTexts(info.getWindow().getDecorView()).toString().contains("查看订单"));

        pay.openPaymentCenter(Host.hostActivity(), "shop", null, null, 2, "P1001");
        // Type 2 starts PayStatusActivity only after a server reply; peekNextStartedActivity waits
        // for it without consuming the intent.
        Host.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        PayStatusActivity status = Host.nextActivity(PayStatusActivity.class);
        TextView lines = status.findViewById(R.id.tv_pay_info);
        Host.waitUntil(() -> lines.getText().toString().contains("支付状态：未支付"));
        // The status text announces a five-second redirect. After 4 s of idling nothing has
        // started; 4 + 1 = 5 s fires the web view intent carrying the order's link.
        assertTrue(lines.getText().toString(), lines.getText().toString().contains("查看订单\n5秒后自动前往"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(status).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent link = shadowOf(status).getNextStartedActivity();
        assertEquals(JHWebViewStandInActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18931/order/P1001.html", link.getStringExtra("url"));
        // Tapping the status text opens the same link at once, without waiting for the timer.
        lines.performClick();
        assertEquals(JHWebViewStandInActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        // A paid order shows the paid status and no link: neither ten seconds of idling nor a tap
        // starts anything.
        StubServer.markOrderPaid("P1002");
        pay.openPaymentCenter(Host.hostActivity(), "shop", null, null, 2, "P1002");
        Host.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        PayStatusActivity noLink = Host.nextActivity(PayStatusActivity.class);
        TextView paid = noLink.findViewById(R.id.tv_pay_info);
        Host.waitUntil(() -> paid.getText().toString().contains("支付状态：已支付"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        paid.performClick();
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }

    @Test
    public void scanToPayPollsAnUnpaidOrderUntilATestPaysItThenShowsSuccessOnceWhenAVerifyTapRacesAPoll() throws Exception {
        // The scan URL carries order P1001 as its orderId query parameter.
        pay.openPayCodeScanModeInfoActivity(host, "shop", null, "http://127.0.0.1:18931/pay?orderId=P1001");
        PayCodeScanModeInfoActivity modes = Host.nextActivity(PayCodeScanModeInfoActivity.class);
        ListView list = modes.findViewById(R.id.lv_pay_modes);
        // The stub server offers two pay modes; the test waits for both, then picks position 0.
        Host.waitUntil(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(0);

        PayCodeScanInfoActivity screen = Host.nextActivity(PayCodeScanInfoActivity.class);
        TextView payType = screen.findViewById(R.id.tv_pay_type);
        assertEquals("微信支付", payType.getText().toString());
        assertEquals(Color.parseColor("#0DB10C"), payType.getCurrentTextColor());
        // Mode name, colour, price and the QR bitmap's width all come from the stub order's data
        // and the chosen mode.
        assertEquals("36.50", ((TextView) screen.findViewById(R.id.tv_real_pay_price)).getText().toString());
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        assertEquals(84, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        ImageView icon = screen.findViewById(R.id.iv_pay_type);
        // The pay-type icon loads asynchronously, so the test waits for a drawable.
        Host.waitUntil(() -> icon.getDrawable() != null);

        // Three 3-second ticks (9 s in all) pass while the order is still unpaid; the screen must
        // stay open and start nothing.
        for (int tick = 0; tick < 3; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Host.waitUntil(() -> true);
        }
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(list).performItemClick(0);
        // A second click opens another scan screen. It is built by hand from the application's
        // queued intent so that its title bar can be pressed.
        ActivityController<PayCodeScanInfoActivity> leftByTitle = Robolectric.buildActivity(PayCodeScanInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ((ViewGroup) leftByTitle.get().findViewById(R.id.jh_title_bar)).getChildAt(0).performClick();
        assertTrue(leftByTitle.get().isFinishing());
        // The lifecycle is run to destroy, so the final assertion checks that a closed screen
        // starts nothing once the order is paid.
        leftByTitle.pause().stop().destroy();

        // After payment, one 3-second tick lets a check run and the short real sleep lets its
        // server reply arrive. The verify tap then races that check.
        StubServer.markOrderPaid("P1001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(500);
        screen.findViewById(R.id.tv_verification).performClick();
        // A one-element array lets the lambda keep the intent it consumed.
        Intent[] success = new Intent[1];
        Host.waitUntil(() -> (success[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaySuccessActivity.class.getName(), success[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Ten more seconds must bring no second success screen, from either the scan screen or the
        // closed one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.waitUntil(() -> true);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(leftByTitle.get()).getNextStartedActivity());
    }
}
