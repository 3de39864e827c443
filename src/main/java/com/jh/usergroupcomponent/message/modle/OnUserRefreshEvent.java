/*
 * Bus event with an int flag, posted as 1 after each stored message.
 */
package com.jh.usergroupcomponent.message.modle;

/**
 * 广泛用户消息广播
 */
public class OnUserRefreshEvent {

	public int flag = -1;

	public OnUserRefreshEvent(int flag) {
		this.flag = flag;
	}
}
