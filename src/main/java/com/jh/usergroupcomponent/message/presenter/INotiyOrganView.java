/*
 * View callbacks the presenter uses to show network state and a message list.
 */
package com.jh.usergroupcomponent.message.presenter;

import com.jh.usergroupcomponent.message.message.MessageDTO;

import java.util.List;

public interface INotiyOrganView {

	public void setNetState(boolean isNet, boolean isSrvier);

	public void refreshData(List<MessageDTO> list);
}
