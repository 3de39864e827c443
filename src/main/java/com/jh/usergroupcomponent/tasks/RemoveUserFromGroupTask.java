/*
 * Runs the remove-user-from-group request as a task. doTask checks the network, sends the request
 * a subclass builds and stores the parsed reply. Then success or fail reports to the callback,
 * with the result and a no-network flag shared through instance fields.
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
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqRemoveUserFromGroupDto;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.util.GsonUtil;

/**
 * @功能描述: 删除用户组中的用户
 **/
public abstract class RemoveUserFromGroupTask extends JHBaseTask {

    private static final String ERRMSG = "移除用户组中的用户失败";
    private ICallBack<ResultRemoveUserFromGroupDto> mCallback;
    private ResultRemoveUserFromGroupDto mResult;
    /**
     * Set to true only in doTask's network check and never reset, so fail can tell the callback
     * that the failure was a network error.
     */
    private boolean mIsNoNetWork = false;
    private Context mContext;

    public RemoveUserFromGroupTask(Context context, ICallBack<ResultRemoveUserFromGroupDto> callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(mContext)) {
            // Set before the throw so the flag is already true when the failure is reported.
            mIsNoNetWork = true;
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }

        try {
            // initRequest is called on every run, so a subclass must return a ready request each
            // time.
            String data = ContextDTO.getWebClient().request(HttpUtils.getRemoveUserFromGroupAddress(),
                    TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtil.parseMessage(data, ResultRemoveUserFromGroupDto.class);
        } catch (ContextDTO.UnInitiateException fe) {
            fe.printStackTrace();
            // An uninitialised web client surfaces as the generic failure message.
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        if (mCallback != null) {
            // A null or empty message falls back to ERRMSG, so the callback always receives some
            // text.
            if (TextUtils.isEmpty(msg)) {
                msg = ERRMSG;
            }
            mCallback.fail(msg, mIsNoNetWork);
        }
    }

    @Override
    public void success() {
        if (mCallback != null) {
            mCallback.success(mResult);
        }
    }

    /**
     * 获取删除成员请求实体
     */
    public abstract ReqRemoveUserFromGroupDto initRequest();

}
