/*
 * Loads stored user-group messages into a view and opens a message's web page. getDataBaseData
 * reads all rows from WidelyUserMesOperate; with rows it calls setNetState(false, false) and then
 * refreshData, otherwise only setNetState(true, false), so the view never receives an empty list.
 * goToExamp starts the web view component only when a URL is given and the network is available.
 */
package com.jh.usergroupcomponent.message.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.net.NetworkUtils;
import com.jh.usergroupcomponent.message.datebase.WidelyUserMesOperate;
import com.jh.usergroupcomponent.message.message.MessageDTO;
import com.jh.util.LogUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

import java.util.List;

public class NotityOrganPresenter {

	/**
	 * Built once per presenter from the configured address plus a fixed page path ending in "?",
	 * so query parameters can be appended.
	 */
	private final String ExamURL = AddressConfig.getInstance().getAddress("WidelyOrganizationWebAddress")
			+ "ui/changeSetting/changeSetting.html?";
	private Context mContext;
	private INotiyOrganView mNotityView;
	// 本地数据库
	private WidelyUserMesOperate mWidelyUserMesOperate;
	// 消息列表
	private List<MessageDTO> list;

	public NotityOrganPresenter(Context context, INotiyOrganView notityView) {
		this.mContext = context;
		this.mNotityView = notityView;
		mWidelyUserMesOperate = WidelyUserMesOperate.getInstance(context);
		new Handler().sendEmptyMessage(1);
	}

	/**
	 * 同步本地数据
	 */
	public void getDataBaseData() {
		list = mWidelyUserMesOperate.getMsgAllDTO();
		// A null result and an empty list both count as no data.
		if (list != null && list.size() > 0) {
			mNotityView.setNetState(false, false);
			mNotityView.refreshData(list);
		} else {
			mNotityView.setNetState(true, false);
		}
	}

	/**
	 * 打开网页
	 */
	public void goToExamp(Context context, String id, String url) {

		// A null or empty url returns before the network check, so no toast is shown.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		if (NetworkUtils.isNetworkAvaliable(context)) {
			LogUtil.println("goToInvite_url:" + url);
			JHWebViewData webViewData = new JHWebViewData();
			webViewData.setUrl(url);
			IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance()
					.getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
			if (iStartJHWebViewActivity != null) {
				iStartJHWebViewActivity.startJHWebViewActivity(context, webViewData, false);
			} else {
				System.err.println("start jhwebactivity error");
			}
		} else {
			BaseToastV.getInstance(context).showToastLong("网络异常");
		}

	}

}
