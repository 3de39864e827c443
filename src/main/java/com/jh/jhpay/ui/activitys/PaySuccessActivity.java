/*
 * openPaySuccess packs the status bean and a path source into the intent. onCreate reads the bean
 * back and shows a fixed title, a fixed line and the order number through PayTextInfo's shared
 * screen.
 */
package com.jh.jhpay.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHBaseActivity;
import com.jh.jhpay.bean.PayStatusBean;

/** Tells that an order has been paid. */
public class PaySuccessActivity extends JHBaseActivity {
    public static void openPaySuccess(Context context, PayStatusBean status, String pathSource) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // onCreate reads this back with getSerializableExtra under the same key.
        intent.putExtra("status", status);
        intent.putExtra("pathSource", pathSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayStatusBean status = (PayStatusBean) getIntent().getSerializableExtra("status");
        PayTextInfo.show(this, "收款成功", "支付成功", "订单号：" + status.getOrderId());
    }
}
