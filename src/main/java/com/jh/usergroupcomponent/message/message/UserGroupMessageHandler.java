/*
 * Routes packets of product type "102" with second type "1" to a MessageUserGroupHandler, and
 * hands every packet to the default handler afterwards.
 */
package com.jh.usergroupcomponent.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

public class UserGroupMessageHandler extends DefaultMessageHandler {
	private MessageUserGroupHandler handle;
	public static String MES_TYPE = "102";

	public UserGroupMessageHandler() {
		super();
		handle = new MessageUserGroupHandler();
	}

	@Override
	public void handleMessage(MessagePacket msgPacket) {
		LogUtil.println("----" + msgPacket.getProductType() + "--" + msgPacket.getProductSecondType());
		if (msgPacket != null && MES_TYPE.equals(msgPacket.getProductType()) && msgPacket.getProductSecondType().equals("1")) {
			handle.handleMessage(msgPacket);
		}

		// Runs for every packet, matched or not.
		super.handleMessage(msgPacket);
	}

}
