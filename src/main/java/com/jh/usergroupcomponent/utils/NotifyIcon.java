/*
 * Sets or clears the unread-count badge on the launcher icon through ShortcutBadger, either
 * directly or by starting BadgeIntentService with the count as an intent extra. When a component
 * named qgpyijiecomponent is present, the direct path discards the caller's count and uses the
 * unread count reported by the IAddShoppingCart implementation instead.
 */
package com.jh.usergroupcomponent.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qgp.qgppubliccomponentinterface.interfaces.IAddShoppingCart;
import com.jh.usergroupcomponent.message.shortcutbadger.BadgeIntentService;
import com.jh.usergroupcomponent.message.shortcutbadger.ShortcutBadger;
import com.jh.utils.ServiceUtils;

public class NotifyIcon {

    /**
     * 给桌面设置icon 上的消息数
     *      需要看该launch 是否支持
     * @param context
     * @param count
     * @return
     */
    public static boolean setNum(Context context, int count) {
        // The passed count is replaced, not added to. With that component present, a caller's 5
        // becomes whatever getQGPUnRedMessageCount returns, which is 0 when no implementation is
        // found.
        if(Components.hasComponent("qgpyijiecomponent")){
            count = getQGPUnRedMessageCount();
        }
        Log.i("CommunicateAppInit",""+count);
        return ShortcutBadger.applyCount(context, count);
    }
    /**
     * 通过service 设置桌面icon 上的消息数
     *
     * @param context
     */
    public static void setNumSerivice(Context context, int badgeCount) {
        // The count travels under the extra key "badgeCount", so the service has to read that same
        // key. This path never applies the qgpyijiecomponent override.
        ServiceUtils.startService(context,new Intent(context, BadgeIntentService.class).putExtra("badgeCount",badgeCount));
    }

    /**
     * 获取企购帮未读消息数量
     * @return
     */
    public static int getQGPUnRedMessageCount() {
        IAddShoppingCart impl = (IAddShoppingCart) ImplerControl.getInstance()
                .getImpl("qgppubliccomponent",
                        "IAddShoppingCart", null);
        // A missing implementation gives 0 rather than an error, so setNum then applies a count of
        // 0.
        if(impl!=null){
            return impl.getUnRedMsgCount(0);
        }
        return 0;
    }

    public static boolean cancel(Context context) {
        return ShortcutBadger.removeCount(context);
    }
}
