/*
 * Single-call contract for opening a product screen by id plus an extra string.
 */
package com.jh.smartecommproductdetailscomponentinterface.callback;

import android.content.Context;

/** The product-details component's opener. */
public interface IOpenSmartECommProductDetails {
    void openSmartECommProductDetailsActivity(Context context, String proId, String extra);
}
