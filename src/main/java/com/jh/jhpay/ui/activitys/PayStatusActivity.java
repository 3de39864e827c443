package com.jh.jhpay.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHBaseActivity;

/** Shows an order's pay status screen with the link to follow after paying, if any. */
public class PayStatusActivity extends JHBaseActivity {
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
        int seconds = intent.getIntExtra("successedLinkSeconds", -1);
        PayTextInfo.show(this, "支付状态", "订单号：" + intent.getStringExtra("orderId"),
                intent.getStringExtra("successedLinkName"), intent.getStringExtra("successedUrl"),
                seconds < 0 ? "" : seconds + "秒");
    }
}
