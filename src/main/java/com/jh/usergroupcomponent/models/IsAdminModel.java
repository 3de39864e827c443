/*
 * Asks the server whether the current user is an administrator and passes the answer to the
 * presenter. getIsAdminData builds a GetIsAdminTask whose initRequest fills the request from
 * ParamsUtils plus a fresh invoke id, then queues the task on JHTaskExecutor. The anonymous
 * ICallBack sends a completed result to requestDataSuccess, and sends an incomplete result or a
 * transport failure to requestDataFail. Results reach the presenter only after
 * getPresenterCallback has stored the presenter callback in mCallback; while it is null they are
 * dropped.
 */
package com.jh.usergroupcomponent.models;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.usergroupcomponent.bases.BaseModel;
import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.callbacks.IIsAdminCallback;
import com.jh.usergroupcomponent.tasks.GetIsAdminTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqIsAdminDatas;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

/**
 * Description:是否为管理员Model
 */
public class IsAdminModel extends BaseModel {
    /**
     * Typed view of the base class's presenter callback; stays null until getPresenterCallback
     * runs.
     */
    private IIsAdminCallback mCallback;
    public IsAdminModel(IBasePresenterCallback mBasePresenterCallback) {
        super(mBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException if the callback given to the constructor does not implement
        // IIsAdminCallback.
        mCallback = (IIsAdminCallback)mBasePresenterCallback;
    }

    public void getIsAdminData(){
        GetIsAdminTask task = new GetIsAdminTask(AppSystem.getInstance().getContext(), new ICallBack<ResultGetIsAdminDto>() {
            @Override
            public void success(ResultGetIsAdminDto result) {
                if(result.isCompleted()) {
                    if(mCallback != null){
                        mCallback.requestDataSuccess(result);
                    }
                } else {
                    // A response that arrived but is not completed reports the server's message
                    // with isNoNetWork false, which keeps it distinct from a network failure.
                    if(mCallback != null){
                        mCallback.requestDataFail(result.getExceptionMsg(),false);
                    }
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.requestDataFail(errorMsg, isNoNetWork);
                }
            }
        }){
            @Override
            public ReqIsAdminDatas initRequest() {
                ReqIsAdminDatas reqIsAdminDatas = new ReqIsAdminDatas();
                reqIsAdminDatas.setOrgId(ParamsUtils.getOrgId());
                reqIsAdminDatas.setLoginAppId(ParamsUtils.getAppId());
                reqIsAdminDatas.setUserId(ParamsUtils.getUserId());
                // A new random UUID is made each time a request is built, so no two calls share an
                // invoke id.
                UUID uuid = UUID.randomUUID();
                reqIsAdminDatas.setInvokeId(uuid.toString());
                reqIsAdminDatas.setCallerBiz("ugmandroid");
                return reqIsAdminDatas;
            }
        };
        // Nothing is sent until the task is added to the shared executor; the outcome arrives
        // through the ICallBack above.
        JHTaskExecutor.getInstance().addTask(task);
    }
}
