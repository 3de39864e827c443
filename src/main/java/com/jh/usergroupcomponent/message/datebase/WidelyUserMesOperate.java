/*
 * Stores and reads pushed notification messages in a SQLite table, scoped to the last logged-in
 * user id, which the login service supplies on each call. insertMessage parses a JSON payload into
 * a message and writes its fields along with the receive time. The read methods turn rows back
 * into messages through parseMessage. One process-wide instance is kept, built from the first
 * context passed in, and each method gets the database from the helper singleton. The update,
 * delete and lookup methods swallow exceptions, so their failures are silent to callers.
 */
package com.jh.usergroupcomponent.message.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.usergroupcomponent.message.message.MessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :  操作数据库类
 **/


public class WidelyUserMesOperate {

	private Context context;

	private static WidelyUserMesOperate instance;

	private WidelyUserMesOperate(Context context) {
		this.context = context;
	}

	/**
	 * Later calls ignore their context argument and return the instance built with the first one.
	 */
	public static WidelyUserMesOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (WidelyUserMesOperate.class) {
				if (instance == null) {
					instance = new WidelyUserMesOperate(context);
				}
			}
		}
		return instance;
	}

	/**
	 * @Description : 插入新消息
	 */

	public void insertMessage(String content, String mesTime) {
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		LogUtil.println("---insert---start");

		Gson gson = new Gson();
		// Gson returns null for null or empty content, so such input fails with a
		// NullPointerException at the first getter below. Nothing in this method catches insert
		// failures.
		MessageDTO messageDTO = gson.fromJson(content, MessageDTO.class);

		ContentValues cv = new ContentValues();
		cv.put("mesTime", mesTime);
		// Tagging rows with the current user means the per-user queries below only see that user's
		// rows.
		cv.put("userId", ILoginService.getIntance().getLastUserId());
		cv.put("code", messageDTO.getCode());
		cv.put("title", messageDTO.getTitle());
		cv.put("content", messageDTO.getContent());
		cv.put("urlType", messageDTO.getUrlType());
		cv.put("linkUrl", messageDTO.getLinkUrl());
		cv.put("subTime", messageDTO.getSubTime());

		// insert returns the new row id, or -1 on failure, and that result is only logged.
		long result = db.insert(UserDBHelper.tableName, null, cv);
		LogUtil.println("---insert---" + result);
	}

	public void updateMessageStatus(int status, String subId) {
		String sql;
		boolean isEmpty = TextUtils.isEmpty(subId);
		// With no subId, rows still in state 0 for this user are updated; otherwise only the rows
		// with that releaseId are. For example, updateMessageStatus(1, null) sets every state-0
		// row of the user to 1.
		if (isEmpty) {
			sql = "update " + UserDBHelper.tableName + " set btnState"
					+ "=" + status + " where btnState=? and  " +
							"userId=?";
		} else {
			sql = "update " + UserDBHelper.tableName + " set btnState"
					+ "=" + status + " where releaseId=? and  " +
							"userId=?";
		}
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		try {
			db.execSQL(sql, new String[]{
					(isEmpty ? "0" : subId), ILoginService.getIntance().getLastUserId()
			});
		} catch (Exception e) {
		}
	}


	/**
	 * Removes every row of every user, unlike the other methods, which filter by user id.
	 */
	public void deleteAll() {
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		try {
			db.delete(UserDBHelper.tableName, null, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Any matching row makes this true; a query error or a null cursor leaves it false.
	 */
	public boolean isHaveRelease(String subId) {
		boolean isHave = false;
		String sql = "select * from " + UserDBHelper.tableName + " where releaseId"
				+ "=? and userId=?";
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		Cursor c = null;
		try {
			c = db.rawQuery(sql, new String[]{
					subId, ILoginService.getIntance().getLastUserId()
			});
			if (c != null) {
				if (c.moveToFirst()) {
					isHave = true;
				} else {
					isHave = false;
				}
			}
		} catch (Exception e) {
		} finally {
			if (null != c) {
				c.close();
			}
		}
		return isHave;
	}

	/**
	 * @param subId 要删除的releaseId
	 * @Description : 删除当前用户指定releaseId的消息
	 */
	public void deleteRelease(String subId) {
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		try {
			db.delete(UserDBHelper.tableName, "releaseId=? and userId=?",
					new String[]{subId, ILoginService.getIntance().getLastUserId()});
		} catch (Exception e) {
		}
	}

	/***
	 * @Description : 获取所有数据
	 */
	public List<MessageDTO> getMsgAllDTO() {

		List<MessageDTO> list = new ArrayList<>();
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		// Ordering by ID descending puts the most recently inserted message first.
		String sql = "select * from  " + UserDBHelper.tableName + " where userId=?"
				+ " order by ID desc";
		Cursor cursor = db.rawQuery(sql, new String[]{
				ILoginService.getIntance().getLastUserId()
		});
		try {
			if (cursor != null) {
				while (cursor.moveToNext()) {
					MessageDTO messageDTO = parseMessage(cursor);
					list.add(messageDTO);
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			// A failure partway through keeps the rows already parsed; the returned list may be
			// empty but is never null.
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;

	}

	/***
	 * @Description : 获取所有数据最后一条消息
	 */
	public MessageDTO getMsgLastDto() {

		MessageDTO messageDTO = null;
		SQLiteDatabase db = UserDBHelper.getInstance(context).getDb();
		String sql = "select * from " + UserDBHelper.tableName + " where userId=?";
		Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
		try {
			if (cursor != null) {
				// moveToLast takes the final row of the unordered result, and the break makes the
				// loop run at most once. The method returns null when the user has no rows.
				while (cursor.moveToLast()) {
					messageDTO = parseMessage(cursor);
					LogUtil.println("--" + messageDTO);
					break;
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return messageDTO;

	}

	/**
	 * Only the six display fields are read back; mesTime, userId, releaseId and btnState stay in
	 * the table. getColumnIndex gives -1 for an absent column, and the callers' catch blocks
	 * absorb the resulting error.
	 */
	private MessageDTO parseMessage(Cursor cursor) {
		String code = cursor.getString(cursor.getColumnIndex("code"));
		String title = cursor.getString(cursor.getColumnIndex("title"));
		String content = cursor.getString(cursor.getColumnIndex("content"));
		String urlType = cursor.getString(cursor.getColumnIndex("urlType"));
		String linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
		String subTime = cursor.getString(cursor.getColumnIndex("subTime"));

		MessageDTO message = new MessageDTO();
		message.setCode(code);
		message.setTitle(title);
		message.setContent(content);
		message.setUrlType(urlType);
		message.setLinkUrl(linkUrl);
		message.setSubTime(subTime);
		LogUtil.println("--2222");
		return message;
	}
}
