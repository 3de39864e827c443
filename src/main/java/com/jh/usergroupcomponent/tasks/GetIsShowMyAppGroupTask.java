/*
 * Background task that fetches a GetIsShowMyAppGroupDto. doTask() checks the network, takes the
 * request from the subclass's initRequest(), serializes it with GsonUtil.format, posts it to
 * CHECK_ORG_USER_STATUS and parses the reply into mResult. success() passes mResult to the
 * callback, and fail() passes a message plus mIsNoNetWork.
 */
package com.jh.usergroupcomponent.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.GetIsShowMyAppGroupDto;
import com.jh.usergroupcomponent.tasks.dto.requests.RequestIsShowMyAppGroupDto;
import com.jh.util.GsonUtil;

public abstract class GetIsShowMyAppGroupTask extends JHBaseTask {

	private ICallBack<GetIsShowMyAppGroupDto> mCallback;
	private GetIsShowMyAppGroupDto mResult;
	/**
	 * Built once per instance at construction from the configured UGMAddress base plus a fixed
	 * path. It is public and not final, so it can be replaced before doTask() runs.
	 */
	public String CHECK_ORG_USER_STATUS = AddressConfig.getInstance().getAddress("UGMAddress")+"Mobile/AppGroupManage/GetIsShowMyAppGroup";
	private static final String ERRMSG = "获取否显示“用户组管理”入口信息失败";
	private Context mContext;
	private boolean mIsNoNetWork = false;
	/**
	 * The callback comes first and the context second here, the reverse of the other tasks'
	 * constructors.
	 */
	public GetIsShowMyAppGroupTask(ICallBack<GetIsShowMyAppGroupDto> callback,Context context){
		mCallback = callback;
		mContext = context;
	}

	@Override
	public void doTask() throws JHException {
		if(!NetStatus.hasNet(mContext)){
			mIsNoNetWork = true;
			throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
		}
		try {
			RequestIsShowMyAppGroupDto requestIsShowMyAppGroupDto = initRequest();
			// The body is produced by GsonUtil.format rather than TextUtil.parseHttpVersionRequst.
			String request = GsonUtil.format(requestIsShowMyAppGroupDto);
			mResult = GsonUtil.parseMessage(ContextDTO.getWebClient()
					.request(CHECK_ORG_USER_STATUS,request), GetIsShowMyAppGroupDto.class);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			throw new JHException(ERRMSG);
		}
	}

	@Override
	public void fail(String error) {
		super.fail(error);
		if (mCallback != null) {
			error = (TextUtils.isEmpty(error)) ? ERRMSG : error;
			mCallback.fail(error,mIsNoNetWork);
		}
	}

	@Override
	public void success() {
		if (mCallback != null) {
			mCallback.success(mResult);
		}
	}

	public abstract RequestIsShowMyAppGroupDto initRequest();

}
