package com.jh.smartecommshopinterface.callback;

import android.content.Context;

/** Interface of the shop component (not in this repo), looked up as SmartECommShop/ISmartECommShop. */
public interface IOpenSmartECommShop {
    void openSmartECommShopHome(Context context, String shopId);
}
