/*
 * Removes one user from a group on the server and reports the outcome to the presenter.
 * removeUserFromGroup captures the group and target user, and the RemoveUserFromGroupTask's
 * initRequest adds them to the ParamsUtils ids and a random invoke id. The task is then queued on
 * JHTaskExecutor. The callback sends completed results to requestDataSuccess, and incomplete
 * results or failures to requestDataFail. Nothing reaches the presenter until getPresenterCallback
 * has stored it in mCallback.
 */
package com.jh.usergroupcomponent.models;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.usergroupcomponent.bases.BaseModel;
import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.callbacks.IRemoveUserFromGroupCallback;
import com.jh.usergroupcomponent.tasks.RemoveUserFromGroupTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqRemoveUserFromGroupDto;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

/**
 * Description:从组里删除成员Model
 */
public class MyRemoveUserFromGroupModel extends BaseModel {
    /**
     * Null until getPresenterCallback runs, and results are ignored while it is null.
     */
    private IRemoveUserFromGroupCallback mCallback;

    public MyRemoveUserFromGroupModel(IBasePresenterCallback mBasePresenterCallback) {
        super( mBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The presenter callback must implement IRemoveUserFromGroupCallback or this cast throws
        // ClassCastException.
        mCallback = (IRemoveUserFromGroupCallback)mBasePresenterCallback;
    }

    /**
     * 从组里删除成员
     * @param groupId
     * @param targetUserId
     */
    public void removeUserFromGroup(final String groupId,final String targetUserId){
        RemoveUserFromGroupTask task = new RemoveUserFromGroupTask(AppSystem.getInstance().getContext(), new ICallBack<ResultRemoveUserFromGroupDto>() {
            @Override
            public void success(ResultRemoveUserFromGroupDto result) {
                if(result.isCompleted()) {
                    if(mCallback != null){
                        mCallback.requestDataSuccess(result);
                    }
                } else {
                    if(mCallback != null){
                        // Failures that came back from the server use false for isNoNetWork,
                        // unlike transport failures handled in fail.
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
            public ReqRemoveUserFromGroupDto initRequest() {
                ReqRemoveUserFromGroupDto reqRemoveUserFromGroupDto = new ReqRemoveUserFromGroupDto();
                // targetUserId is the member being removed; the UserId set below is the current
                // user from ParamsUtils, so the two must not be swapped.
                reqRemoveUserFromGroupDto.setTargetUserId(targetUserId);
                reqRemoveUserFromGroupDto.setOrgId(ParamsUtils.getOrgId());
                // groupId goes into the request unchecked.
                reqRemoveUserFromGroupDto.setGroupId(groupId);
                reqRemoveUserFromGroupDto.setLoginAppId(ParamsUtils.getAppId());
                reqRemoveUserFromGroupDto.setUserId(ParamsUtils.getUserId());
                UUID uuid = UUID.randomUUID();
                reqRemoveUserFromGroupDto.setInvokeId(uuid.toString());
                reqRemoveUserFromGroupDto.setCallerBiz("ugmandroid");
                return reqRemoveUserFromGroupDto;
            }

        };
        // Adding the task to the executor is what sends the removal request.
        JHTaskExecutor.getInstance().addTask(task);
    }
}
