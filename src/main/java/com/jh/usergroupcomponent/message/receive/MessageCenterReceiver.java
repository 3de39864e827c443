/*
 * Answers message-center events for the user-group business code JHUGManagerMessageType, matching
 * each event on that string. onEventSync turns the newest stored message into the group's single
 * summary entry, the delete event clears the local table, and the click event opens the list
 * activity. onEventMainThread sets a badge count. Stored data is reached through the
 * WidelyUserMesOperate singleton, and the class holds no state.
 */
package com.jh.usergroupcomponent.message.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.usergroupcomponent.message.aitivities.NotifyUserContentActivity;
import com.jh.usergroupcomponent.message.datebase.WidelyUserMesOperate;
import com.jh.usergroupcomponent.message.message.MessageDTO;
import com.jh.usergroupcomponent.message.message.MessageUserGroupHandler;
import com.jh.usergroupcomponent.utils.NotifyIcon;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {

	/**
	 * 同步 消息中心
	 * 
	 * @param event
	 */
	public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
		LogUtil.println("----" + event.getCode_Group());
		Map<String, BusinessGroupDTO> codeGroup = event.getCode_Group();
		// With no group map there is nothing to report.
		if (codeGroup == null) {
			return null;
		}
		Map<String, List<BusinessMessageDTO>> mBusinessNumbers = new HashMap<String, List<BusinessMessageDTO>>();
		// Only the user-group code is answered; if it is absent, the map stays empty and the
		// method returns null.
		if (codeGroup.containsKey("JHUGManagerMessageType")) {
			List<BusinessMessageDTO> businessMessageDtos = new ArrayList<BusinessMessageDTO>();
			MessageDTO msgLastDto = WidelyUserMesOperate.getInstance(AppSystem.getInstance().getContext())
					.getMsgLastDto();
			// With no stored message there is no summary, so the group is left out of the result.
			if (msgLastDto != null) {
				BusinessGroupDTO dto = codeGroup.get("JHUGManagerMessageType");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (dto == null));
				if (dto != null) {
					String sessionId = dto.getSessionId();
					BusinessMessageDTO messageDTO = new BusinessMessageDTO();
					messageDTO.setMessageId(MessageUserGroupHandler.MESSAGE_USER_ID);
					// The summary is attached to the session the message center supplied for this
					// group.
					messageDTO.setParentId(sessionId);
					messageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
					messageDTO.setBusinessJson("JHUGManagerMessageType");
					messageDTO.setMessageContent(msgLastDto.getTitle());
					messageDTO.setMessageName("用户组管理通知");
					messageDTO.setBusinessCode("JHUGManagerMessageType");
					// The stored time is the millisecond string written at insert; if it cannot be
					// parsed as a long, the current time is used instead.
					long time = 0;
					try {
						time = Long.parseLong(msgLastDto.getSubTime());
					} catch (Exception e) {
						time = System.currentTimeMillis();
					}
					messageDTO.setMessageTime(time);
					messageDTO.setMessageHead("");
					messageDTO.setMessageType(1);
					messageDTO.setDefaultId(R.drawable.icon_communicate);
					String uri = getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_communicate);
					messageDTO.setMessageBitmapHead(uri);
					businessMessageDtos.add(messageDTO);
					mBusinessNumbers.put("JHUGManagerMessageType", businessMessageDtos);
				}
			}

		}
		return mBusinessNumbers.isEmpty() ? null : mBusinessNumbers;
	}

	private static String getResourcesUri(Context context, int id) {
		Resources resources = context.getResources();
		return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
				resources.getResourcePackageName(id) + "/" +
				resources.getResourceTypeName(id) + "/" +
				resources.getResourceEntryName(id);
	}

	/**
	 * 初始化消息中心
	 * 
	 * @param event
	 *            初始化消息中心通知
	 */
	public void onEvent(MessageCenterInitEvent event) {
	}

	/**
	 * 消息中心清理业务消息
	 * 
	 * @param event
	 */
	public boolean onEventPostPro(MessageCenterDeleteEvent event) {

		try {
			LogUtil.println("--MessageCenterDeleteEvent--" + event.getJson());
			// A matching code deletes every stored user-group message and returns true; a null
			// json throws inside the try and ends as false.
			if (event.getJson().equalsIgnoreCase("JHUGManagerMessageType")) {
				WidelyUserMesOperate mWidelyUserMesOperate = WidelyUserMesOperate.getInstance(AppSystem.getInstance()
						.getContext());
				mWidelyUserMesOperate.deleteAll();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 消息中心点击业务消息的处理
	 * 
	 * @param event
	 */
	public boolean onEventPostPro(BusinessMessageClickEvent event) {
		try {
			String json = event.getJson();
			// Only the user-group code opens the list activity and returns true; other codes
			// return false.
			if (!TextUtils.isEmpty(json)) {
				if (json.equalsIgnoreCase("JHUGManagerMessageType")) {
					NotifyUserContentActivity.toStartActivity(event.getContext());
					return true;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * The service-based setter is tried only when NotifyIcon.setNum returns false.
	 */
	public void onEventMainThread(CommunicateEvent event) {
		if (!NotifyIcon.setNum(AppSystem.getInstance().getContext(), event.mum)) {
			NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), event.mum);
		}
	}
}
