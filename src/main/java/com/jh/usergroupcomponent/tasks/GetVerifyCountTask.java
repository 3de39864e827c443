/*
 * Background task that fetches a ResultGetVerifyCountDto for a request built by the subclass.
 * doTask() checks the network, calls initRequest(), serializes the request, posts it to
 * HttpUtils.getVerifyCountAddress() and parses the reply into mResult. success() passes mResult to
 * the callback, and fail() passes a message plus mIsNoNetWork.
 */
package com.jh.usergroupcomponent.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqVerifyCountDatas;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.util.GsonUtil;

public abstract class GetVerifyCountTask extends JHBaseTask {

	private Context mContext;
	private ICallBack<ResultGetVerifyCountDto> mCallback;
	private ResultGetVerifyCountDto mResult;
	private static final String ERRMSG = "获取待审数量失败";
	private boolean mIsNoNetWork = false;

	public GetVerifyCountTask(Context context,
			ICallBack<ResultGetVerifyCountDto> callback) {
		mContext = context;
		mCallback = callback;
	}

	@Override
	public void doTask() throws JHException {
		if(!NetStatus.hasNet(mContext)){
			mIsNoNetWork = true;
			// Thrown before initRequest() runs, so no request is built while offline;
			// mIsNoNetWork, set just above, marks this case for fail().
			throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
		}
		try {
			ReqVerifyCountDatas request = this.initRequest();
			mResult = GsonUtil.parseMessage(ContextDTO.getWebClient()
					.request(
									HttpUtils.getVerifyCountAddress(),
									TextUtil.parseHttpVersionRequst(request)),
					ResultGetVerifyCountDto.class);
		} catch (ContextDTO.UnInitiateException e) {
			// Only UnInitiateException is caught here; it is logged and replaced by a JHException
			// carrying ERRMSG.
			e.printStackTrace();
			throw new JHException(ERRMSG);
		}
	}

	@Override
	public void fail(String error) {
		super.fail(error);
		if (mCallback != null) {
			error = (TextUtils.isEmpty(error)) ? ERRMSG : error;
			// Falls back to ERRMSG when the given message is null or empty, then passes it on
			// together with the network flag.
			mCallback.fail(error,mIsNoNetWork);
		}
	}

	@Override
	public void success() {
		if (mCallback != null) {
			mCallback.success(mResult);
		}
	}

	public abstract ReqVerifyCountDatas initRequest();

}
