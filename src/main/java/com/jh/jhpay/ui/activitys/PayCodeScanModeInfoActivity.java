/*
 * onCreate reads the order id and source from the intent, binds the list to modes, and asks the
 * server for the order's modes. Each reply replaces modes and tells the adapter to redraw. A tap
 * reads modes at the tapped position, so rows and taps index the same list. The tap passes that
 * mode's price, shop, QR info, pay mode, icon and name on to the QR screen.
 */
package com.jh.jhpay.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.fragment.JHBaseActivity;
import com.jh.jhpay.bean.ScanQrPayModeBean;
import com.jh.jhpay.net.Conf;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jinher.commonlib.paymentcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the order's scan-to-pay modes; a tap opens that mode's QR screen. The order is the one
 * that the payment link (paymentLinkRefUrl) names in its orderId parameter.
 */
public class PayCodeScanModeInfoActivity extends JHBaseActivity {
    /**
     * The adapter's backing list; it changes only in onSuccess, which is followed by
     * notifyDataSetChanged.
     */
    private final List<ScanQrPayModeBean> modes = new ArrayList<>();

    public static void openPayCodeScanModeInfoActivity(Context context, String orderSource,
            String orderListUrl, String paymentLinkRefUrl) {
        Intent intent = new Intent(context, PayCodeScanModeInfoActivity.class);
        intent.putExtra("orderSource", orderSource);
        intent.putExtra("orderListUrl", orderListUrl);
        intent.putExtra("paymentLinkRefUrl", paymentLinkRefUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code_scan_mode_info);
        PayTextInfo.setTitle(this, "选择收款方式");
        String refUrl = getIntent().getStringExtra("paymentLinkRefUrl");
        // A query of orderId=A1&x=2 yields A1. No refUrl, or no orderId in it, leaves orderId
        // null.
        String orderId = refUrl == null ? null : Uri.parse(refUrl).getQueryParameter("orderId");
        String pathSource = getIntent().getStringExtra("orderSource");
        ListView list = findViewById(R.id.lv_pay_modes);
        ArrayAdapter<ScanQrPayModeBean> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modes);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ScanQrPayModeBean mode = modes.get(position);
            // A null source is passed as an empty string; orderId goes as parsed, possibly null.
            PayCodeScanInfoActivity.Companion.openPayCodeScanInfoActivity(this, orderId, mode.getPrice(),
                    pathSource == null ? "" : pathSource, mode.getShopId(), mode.getScanInfo(), mode.getPayMode(),
                    mode.getIcon(), mode.getName());
        });
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getScanQrPayModeInfo(orderId), null)
                .enqueue(new GsonResponseHandler<List<ScanQrPayModeBean>>() {
                    @Override
                    public void onFailure(int statusCode, String error) {
                        // The list keeps whatever it showed before.
                        showToast(error);
                    }

                    @Override
                    public void onSuccess(int statusCode, List<ScanQrPayModeBean> body) {
                        // Clearing first makes each reply replace the list rather than add to it;
                        // a null body leaves it empty.
                        modes.clear();
                        if (body != null) {
                            modes.addAll(body);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
