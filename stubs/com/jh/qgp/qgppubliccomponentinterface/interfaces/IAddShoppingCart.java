package com.jh.qgp.qgppubliccomponentinterface.interfaces;

/** Interface of the shop's public component (not in this repo): its unread count. */
public interface IAddShoppingCart {
    int getUnRedMsgCount(int type);
}
