/*
 * Requests review details for a selected group and passes them to the presenter.
 * getVerifyCountData captures the group id, and the GetVerifyCountTask's initRequest combines it
 * with the ParamsUtils org, app and user ids and a random invoke id. The task is queued on
 * JHTaskExecutor. Its callback sends completed results to requestDataSuccess and anything else to
 * requestDataFail. getPresenterCallback must first place the presenter callback in mCallback, or
 * the outcome is dropped.
 */
package com.jh.usergroupcomponent.models;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.usergroupcomponent.bases.BaseModel;
import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.callbacks.IVerifyCountCallback;
import com.jh.usergroupcomponent.tasks.GetVerifyCountTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqVerifyCountDatas;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

/**
 * Description:查看具体审核信息Model
 */
public class VerityCountModel extends BaseModel {
    /**
     * Typed presenter callback; null until getPresenterCallback assigns it.
     */
    private IVerifyCountCallback mCallback;

    public VerityCountModel(IBasePresenterCallback mBasePresenterCallback) {
        super(mBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException when the presenter callback is not an IVerifyCountCallback.
        mCallback = (IVerifyCountCallback)mBasePresenterCallback;
    }

    /**
     * groupIdSelect is final because the anonymous task reads it later in initRequest.
     */
    public void getVerifyCountData(final String groupIdSelect){
        GetVerifyCountTask task = new GetVerifyCountTask(AppSystem.getInstance().getContext(), new ICallBack<ResultGetVerifyCountDto>() {
            @Override
            public void success(ResultGetVerifyCountDto result) {
                // isCompleted decides between the success and failure paths for a reply that did
                // arrive.
                if(result.isCompleted()) {
                    if(mCallback != null){
                        mCallback.requestDataSuccess(result);
                    }
                } else {
                    if(mCallback != null){
                        // An incomplete reply carries the server's exception message and false for
                        // isNoNetWork.
                        mCallback.requestDataFail(result.getExceptionMsg(),false);
                    }
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // Only this path can report isNoNetWork true, as given by the task.
                    mCallback.requestDataFail(errorMsg, isNoNetWork);
                }
            }
        }){
            @Override
            public ReqVerifyCountDatas initRequest() {
                ReqVerifyCountDatas reqVerifyCountDatas = new ReqVerifyCountDatas();
                reqVerifyCountDatas.setOrgId(ParamsUtils.getOrgId());
                // groupIdSelect becomes the request's GroupId unchanged; a null is not rejected.
                reqVerifyCountDatas.setGroupId(groupIdSelect);
                reqVerifyCountDatas.setLoginAppId(ParamsUtils.getAppId());
                reqVerifyCountDatas.setUserId(ParamsUtils.getUserId());
                UUID uuid = UUID.randomUUID();
                // A fresh random UUID gives each request its own invoke id.
                reqVerifyCountDatas.setInvokeId(uuid.toString());
                reqVerifyCountDatas.setCallerBiz("ugmandroid");
                return reqVerifyCountDatas;
            }
        };
        // The request starts once the task is queued, and its result comes back through the
        // ICallBack above.
        JHTaskExecutor.getInstance().addTask(task);
    }
}
