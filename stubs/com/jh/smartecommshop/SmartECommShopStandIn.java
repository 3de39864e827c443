package com.jh.smartecommshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.smartecommshopinterface.callback.IOpenSmartECommShop;

/**
 * Stand-in for the shop component (not in this repo), registered as SmartECommShop/ISmartECommShop:
 * its shop home is a plain screen naming the shop.
 */
public class SmartECommShopStandIn implements IOpenSmartECommShop {
    @Override
    public void openSmartECommShopHome(Context context, String shopId) {
        context.startActivity(new Intent(context, ShopHomeActivity.class).putExtra("shopId", shopId));
    }

    public static class ShopHomeActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("店铺 " + getIntent().getStringExtra("shopId"));
            setContentView(text);
        }
    }
}
