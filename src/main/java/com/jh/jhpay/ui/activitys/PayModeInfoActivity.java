/*
 * onCreate shows the order number right away, then asks the server for the order's pay-mode info.
 * On success the lines are set again with the order number and the link name, so the name appears
 * only after the reply. A failure shows a toast and leaves the first text.
 */
package com.jh.jhpay.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHBaseActivity;
import com.jh.jhpay.bean.PayModeInfoBean;
import com.jh.jhpay.net.Conf;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

/** Shows an order's pay-mode info from the server. */
public class PayModeInfoActivity extends JHBaseActivity {
    public static void openPayModeInfoActivity(Context context, String orderSource, String orderListUrl,
            String paymentLinkRefUrl, String orderId) {
        Intent intent = new Intent(context, PayModeInfoActivity.class);
        intent.putExtra("orderSource", orderSource);
        intent.putExtra("orderListUrl", orderListUrl);
        intent.putExtra("paymentLinkRefUrl", paymentLinkRefUrl);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("orderId");
        PayTextInfo.show(this, "支付方式", "订单号：" + orderId);
        // The request is keyed only by orderId, and the reply is parsed into PayModeInfoBean.
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getPayModeInfo(orderId), null)
                .enqueue(new GsonResponseHandler<PayModeInfoBean>() {
                    @Override
                    public void onFailure(int statusCode, String error) {
                        showToast(error);
                    }

                    @Override
                    public void onSuccess(int statusCode, PayModeInfoBean info) {
                        // PayModeInfoActivity.this is needed because this, here, is the handler. A
                        // missing reply or link name leaves empty text after the label.
                        PayTextInfo.setLines(PayModeInfoActivity.this, "订单号：" + orderId,
                                "支付后前往：" + (info == null || info.getSuccessedLinkName() == null ? "" : info.getSuccessedLinkName()));
                    }
                });
    }
}
