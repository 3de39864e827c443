package com.jh.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.eventControler.EventControler;
import com.jh.host.HostSettings;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.EmptyChoice;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the store pickers of the live and patrol components (not in this repo), registered
 * as LiveComponent/ISelectStoreCallback and PreciseControlComponent/IPatrolInspectInterface: the
 * user's stores come from host.properties "stores"; the picked store is kept per user and business
 * type; the picker screen posts the choice (ResChangeStore.DataBean) or EmptyChoice when left.
 */
public class StorePickerStandIn implements ISelectStoreCallback, IPatrolInspectInterface {
    private static String key(String type) {
        return "store_cache_" + (type == null ? "" : type + "_") + ILoginService.getIntance().getLastUserId();
    }

    @Override
    public StoreBaseInfo getStoreInfo() {
        return PBSharedUtils.getInstance().getObject(key(null), null, StoreBaseInfo.class);
    }

    @Override
    public StoreBaseInfo getStoreInfoByType(String businessType) {
        return PBSharedUtils.getInstance().getObject(key(businessType), null, StoreBaseInfo.class);
    }

    @Override
    public void saveStoreInfoByType(StoreBaseInfo info, String businessType) {
        PBSharedUtils.getInstance().saveObject(key(businessType), info);
    }

    @Override
    public void toChangeStoreActivity(Context context, String a, String b, String c, int from, String businessType, boolean single) {
        context.startActivity(new Intent(context, PickerActivity.class).putExtra("type", businessType));
    }

    static List<StoreBaseInfo> stores() {
        String json = HostSettings.read(AppSystem.getInstance().getContext(), "host.properties").getProperty("stores", "[]");
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, StoreBaseInfo[].class)));
    }

    /** The picker: a row per store; a tap picks it. */
    public static class PickerActivity extends Activity {
        private boolean picked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<StoreBaseInfo> stores = stores();
            List<String> names = new ArrayList<>();
            for (StoreBaseInfo store : stores) {
                names.add(store.getStoreName());
            }
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                StoreBaseInfo store = stores.get(position);
                new StorePickerStandIn().saveStoreInfoByType(store, getIntent().getStringExtra("type"));
                picked = true;
                EventControler.getDefault().post(new ResChangeStore.DataBean(store.getShopAppId(), store.getOrgId()));
                finish();
            });
            setContentView(list);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (!picked) {
                EventControler.getDefault().post(new EmptyChoice());
            }
        }
    }
}
