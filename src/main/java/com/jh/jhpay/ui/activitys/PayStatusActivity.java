/*
 * Fills the shared text screen from the launch extras, asks the server once for the order's pay
 * state, and redraws when the reply lands. A countdown on the main-thread handler lowers
 * secondsLeft once a second, redrawing each time, and calls openLink when it reaches zero.
 * openLink and onDestroy both remove the pending tick, so it cannot fire after the link has opened
 * or the screen has gone. showLines rebuilds every line from the fields, so a change to orderId,
 * state or secondsLeft shows only once it is called.
 */
package com.jh.jhpay.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jh.fragment.JHBaseActivity;
import com.jh.jhpay.bean.PayStatusBean;
import com.jh.jhpay.net.Conf;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.refelect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jinher.commonlib.paymentcomponent.R;

/**
 * Shows an order's pay state and the link to follow after paying. Tapping the text opens the link
 * in the web view, and so does the end of the given seconds' countdown; with no link, or -1
 * seconds, nothing opens by itself.
 */
public class PayStatusActivity extends JHBaseActivity {
    /**
     * Main looper, so each tick runs on the UI thread and can redraw the text directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String orderId;
    private String linkName;
    private String url;
    private int secondsLeft;
    /**
     * Shown until the pay-state reply arrives; a failed request leaves it in place.
     */
    private String state = "查询中";
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Lowered first, then tested. With 3, the screen shows 3, 2 and 1, and the link opens
            // on the third tick. With 0 it still waits one second, reaching -1.
            secondsLeft--;
            if (secondsLeft <= 0) {
                openLink();
            } else {
                showLines();
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * onCreate reads back only orderId and the three successed extras.
     */
    public static void openPayStatusActivity(Context context, String orderSource, String orderListUrl,
            String paymentLinkRefUrl, int payOCUIType, String orderId, String successedLinkName,
            String successedUrl, int successedLinkSeconds) {
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra("orderSource", orderSource);
        intent.putExtra("orderListUrl", orderListUrl);
        intent.putExtra("paymentLinkRefUrl", paymentLinkRefUrl);
        intent.putExtra("payOCUIType", payOCUIType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("successedLinkName", successedLinkName);
        intent.putExtra("successedUrl", successedUrl);
        intent.putExtra("successedLinkSeconds", successedLinkSeconds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        linkName = intent.getStringExtra("successedLinkName");
        url = intent.getStringExtra("successedUrl");
        secondsLeft = intent.getIntExtra("successedLinkSeconds", -1);
        // Sets the content view, so it must run before findViewById below.
        PayTextInfo.show(this, "支付状态");
        showLines();
        findViewById(R.id.tv_pay_info).setOnClickListener(view -> openLink());
        HttpRequestUtils.getHttpData(Conf.getPayStatus(orderId), new ICallBack<PayStatusBean>() {
            @Override
            public void success(PayStatusBean status) {
                // A null reply counts as unpaid.
                state = status != null && status.isPaySuccess() ? "已支付" : "未支付";
                showLines();
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                showToast(errMsg);
            }
        }, PayStatusBean.class);
        // Both a link and a count of 0 or more are needed before the countdown starts.
        if (url != null && !url.isEmpty() && secondsLeft >= 0) {
            handler.postDelayed(countdown, 1000);
        }
    }

    private void showLines() {
        // The hint drops out once secondsLeft reaches 0, and it never shows without a link.
        boolean counting = url != null && !url.isEmpty() && secondsLeft > 0;
        PayTextInfo.setLines(this, "订单号：" + orderId, "支付状态：" + state,
                linkName == null ? "" : linkName, counting ? secondsLeft + "秒后自动前往" : "");
    }

    private void openLink() {
        // Removing the tick first keeps a tap during the countdown from opening the link a second
        // time.
        handler.removeCallbacks(countdown);
        if (url != null && !url.isEmpty()) {
            JHWebReflection.startJHWebview(this, new JHWebViewData(url, linkName), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdown);
    }
}
