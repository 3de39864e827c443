package com.jh.qgp.net;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's add-to-cart: signed out → sign-in; a multi-SKU product first asks for
 * its SKU (the product's SKUs from the server); then the server adds the quantity to the user's
 * cart. The callback hears whether it was added; the server's refusal is shown.
 */
public class SmartECommAddCartUtils {
    public static void addSmartECommAddCart(Context context, boolean isMultiSku, String productId, int count,
                                            String skuId, String picture, int miniOrderQuantity, ICallBack<Boolean> callBack) {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        if (!isMultiSku || skuId != null) {
            add(productId, skuId, Math.max(count, miniOrderQuantity), callBack);
            return;
        }
        String base = AddressConfig.getInstance().getAddress("ShopGoodsAddress");
        HttpRequestUtils.getHttpData(base + "api/Products/" + productId + "/Skus", new ICallBack<String>() {
            @Override
            public void success(String body) {
                JsonArray skus = JsonParser.parseString(body).getAsJsonArray();
                String[] names = new String[skus.size()];
                for (int i = 0; i < skus.size(); i++) {
                    names[i] = skus.get(i).getAsJsonObject().get("name").getAsString();
                }
                new AlertDialog.Builder(context).setTitle("选择规格").setItems(names, (dialog, which) -> {
                    JsonElement sku = skus.get(which).getAsJsonObject().get("id");
                    add(productId, sku.getAsString(), Math.max(count, miniOrderQuantity), callBack);
                }).show();
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callBack.fail(errMsg, isNoNetWork);
            }
        }, String.class);
    }

    private static void add(String productId, String skuId, int quantity, ICallBack<Boolean> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", ILoginService.getIntance().getLoginUserId());
        body.put("productId", productId);
        body.put("skuId", skuId);
        body.put("quantity", quantity);
        String base = AddressConfig.getInstance().getAddress("ShopGoodsAddress");
        HttpRequestUtils.postHttpData(body, base + "api/Cart/Add", new ICallBack<String>() {
            @Override
            public void success(String reply) {
                JsonObject result = JsonParser.parseString(reply).getAsJsonObject();
                boolean added = result.get("isSuccess").getAsBoolean();
                JHToastUtils.showShortToast(result.get("message").getAsString());
                callBack.success(added);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callBack.fail(errMsg, isNoNetWork);
            }
        }, String.class);
    }
}
