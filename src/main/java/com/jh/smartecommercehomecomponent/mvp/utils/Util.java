/*
 * A single static opener that picks among the product details component from the registry, the web
 * view and a toast.
 */
package com.jh.smartecommercehomecomponent.mvp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qgp.refelect.JHWebReflection;
import com.jh.smartecommproductdetailscomponentinterface.Content;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;
import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Opens what a home item points to.
 */
public class Util {
    /**
     * Type 1 is a product: its details through the registry, or its link in the web view when no
     * details component is there. The last two arguments are the maker's extras; none is used.
     */
    public static void openPath(Context context, int type, String id, String name, String link, Object extra1, Object extra2) {
        // Looked up on every call; null when no details component is registered.
        IOpenSmartECommProductDetails details = (IOpenSmartECommProductDetails) ImplerControl.getInstance()
                .getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
        // A product with a details component goes to details. Otherwise any item with a link opens
        // in the web view, products included.
        if (type == 1 && details != null) {
            details.openSmartECommProductDetailsActivity(context, id, "");
        } else if (!TextUtils.isEmpty(link)) {
            JHWebReflection.startJHWebview(context, new JHWebViewData(link, name), true);
        } else {
            // Reached for a non-product without a link, and for a product when both the component
            // and the link are missing.
            BaseToast.getInstance(context, "暂不支持功能").show();
        }
    }
}
