/*
 * Implements the product-details opener by forwarding the product id to the comment activity's
 * static opener.
 */
package com.jh.smartecommproductdetailscomponent.impl;

import android.content.Context;

import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;

/**
 * Opens this component's screen for a product. The comments screen is the one this component
 * has, so it is what a product opens.
 */
public class OpenSmartECommProductDetailsImpl implements IOpenSmartECommProductDetails {
    @Override
    public void openSmartECommProductDetailsActivity(Context context, String proId, String extra) {
        // The product id is the only value the comment screen's opener takes.
        SmartECommProductCommentActivity.openSmartECommProductCommentActivity(context, proId);
    }
}
