package com.jh.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

/**
 * Stand-in for the live component's store screens (not in this repo), registered as
 * LiveComponent/IStartLiveInterface: the store detail is a plain screen naming the store.
 */
public class LiveStandIn implements IStartLiveInterface {
    @Override
    public void startLiveStoreDetailActivityNew(String appId, String storeId, String shopAppId, String lat, String lon,
                                                String storeImg, int cameraState, String storeName, int type, String storeSecTypeId) {
        Context context = AppSystem.getInstance().getContext();
        context.startActivity(new Intent(context, StoreDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("storeId", storeId).putExtra("storeName", storeName));
    }

    public static class StoreDetailActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra("storeName") + "\n" + getIntent().getStringExtra("storeId"));
            setContentView(text);
        }
    }
}
