/*
 * Stores each incoming user-group push message, announces it on the event bus, adds it to the
 * message center and, unless the notification list screen is on top, shows a system notification.
 * For each JHMessage in the packet, parseMessage saves the raw content with one timestamp and
 * posts OnUserRefreshEvent(1). It then checks the top activity to pick a displayId of 0 or 1,
 * which both the message-center entry and the notification decision use. The content is parsed as
 * JSON with "title" and "content" inside each helper, and parse failures are caught there rather
 * than ending the loop.
 */
package com.jh.usergroupcomponent.message.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.usergroupcomponent.message.datebase.WidelyUserMesOperate;
import com.jh.usergroupcomponent.message.modle.OnUserRefreshEvent;
import com.jh.util.LogUtil;
import com.jinher.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageUserGroupHandler {

	/**
	 * Fixed id on every entry posted to the message center, so all user-group notices share one
	 * id; MessageCenterReceiver reuses it.
	 */
	public static final String MESSAGE_USER_ID = "msg_user_group_id";

	/**
	 * Static counter shared by all instances; each notification takes the next value through
	 * queue++ and it is never reset.
	 */
	private static int queue = 0;

	public void handleMessage(MessagePacket msgPacket) {

		parseMessage(msgPacket);
	}

	private void parseMessage(MessagePacket msgPacket) {

		List<JHMessage> jhMessages = msgPacket.getMessages();
		WidelyUserMesOperate mWidelyUserMesOperate = WidelyUserMesOperate.getInstance(AppSystem.getInstance().getContext());

		for (JHMessage jhMessage : jhMessages) {

			String text = jhMessage.getContent();
			LogUtil.println("-----parseMessage--" + text);
			long currentTimeMillis = System.currentTimeMillis();
			mWidelyUserMesOperate.insertMessage(text, currentTimeMillis + "");

			EventControler.getDefault().post(new OnUserRefreshEvent(1));

			// 1 when the notification list is already on top, so no system notification is shown
			int displayId = 0;
			// Only the top activity of the most recent task counts; a match sets displayId 1,
			// which also goes into the message-center event.
			if (isForeground(AppSystem.getInstance().getContext(), "com.jh.usergroupcomponent.message.aitivities.NotifyUserContentActivity")) {
				displayId = 1;
			}
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(), text, displayId, "用户组管理通知", currentTimeMillis);
			if (displayId == 0) {
				showNotificationIntent(text);
			}
		}

	}

	public static boolean isForeground(Context context) {

		return PublicActivityLifeCycleCallback.isRunningActivity() != null;
	}

	/**
	 * Null context or empty name gives false; otherwise only one running task is fetched and its
	 * top activity's class name must match exactly.
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 收到消息通知
	 */
	private void showNotificationIntent(String text) {
		try {
			// Content that is not a JSON object or lacks "title" or "content" throws here; the
			// catch below then skips the notification.
			JSONObject jsonObject = new JSONObject(text);
			String messageTitle = jsonObject.getString("title");
			String title = jsonObject.getString("title");
			String messageBody = jsonObject.getString("content");
			IMessageNotify mMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl(
					"MessageRemind",
					"IMessageNotify",
					null);
			if (mMessageNotify != null) {
				Class<?> classType = getMsgActivity();
				Intent intent = new Intent(AppSystem.getInstance().getContext(), classType);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("flag", "messageNotify");
				// Each call gets a fresh id from queue++ and a random value from 300 to 1299,
				// since nextInt(1000) yields 0 to 999 before adding 300.
				mMessageNotify.messageNotify(
						"JHUGManagerMessageType",
						messageTitle,
						R.drawable.icon,
						title,
						messageBody,
						intent,
						queue++,
						null,
						new Random().nextInt(1000) + 300,
						2000);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Class<?> getMsgActivity() {
		Class<?> classType = null;
		try {
			classType = Class.forName("com.jh.usergroupcomponent.message.aitivities.NotifyUserContentActivity");

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return classType;
	}

	/**
	 * Wraps one BusinessMessageDTO, built from the message's "title", in a MessageNotifyEvent
	 * carrying displayId and posts it under the JHUGManagerMessageType code. Text without a JSON
	 * "title" raises JSONException, which is caught, so nothing is posted.
	 */
	public static void saveMessageInMessageCenter(Context context, String text, int displayId, String name, long currentTimeMillis) {
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", displayId);
			List<BusinessMessageDTO> businessMessageDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO dto = new BusinessMessageDTO();
			dto.setBusinessJson("JHUGManagerMessageType");
			dto.setLoginUserId(ContextDTO.getCurrentUserId());
			JSONObject jsonObject = new JSONObject(text);
			String content = jsonObject.getString("title");
			dto.setMessageContent(content);
			dto.setMessageId(MESSAGE_USER_ID);
			dto.setMessageName(name);
			dto.setMessageTime(currentTimeMillis);
			dto.setMessageHead("");

			dto.setMessageType(1);
			dto.setDefaultId(R.drawable.icon_communicate);
			String uri = getResourcesUri(context, R.drawable.icon_communicate);
			dto.setMessageBitmapHead(uri);
			businessMessageDtos.add(dto);
			event.setBusinessMessages(businessMessageDtos);
			event.setMsgCode("JHUGManagerMessageType");
			EventControler.getDefault().post(event);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private static String getResourcesUri(Context context, int id) {
		Resources resources = context.getResources();
		return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
				resources.getResourcePackageName(id) + "/" +
				resources.getResourceTypeName(id) + "/" +
				resources.getResourceEntryName(id);
	}
}
