/*
 * Fetches the group list for the current user and hands it to the presenter. getMyAppGroupData
 * creates a GetMyAppGroupListTask, and the task's initRequest takes org, app and user ids from
 * ParamsUtils. The request is queued on JHTaskExecutor. Completed results go to
 * requestDataSuccess; incomplete results and failures go to requestDataFail. mCallback is set by
 * getPresenterCallback, and delivery is skipped while it is null.
 */
package com.jh.usergroupcomponent.models;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.usergroupcomponent.bases.BaseModel;
import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.callbacks.IMyAppGroupCallback;
import com.jh.usergroupcomponent.tasks.GetMyAppGroupListTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqMyAppGroupDatas;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

/**
 * Description:我的组别信息请求层
 */
public class MyAppGroupModel extends BaseModel{
    /**
     * Presenter callback cast to IMyAppGroupCallback; null means results are discarded.
     */
    private IMyAppGroupCallback mCallback;
    public MyAppGroupModel(IBasePresenterCallback mBasePresenterCallback) {
        super(mBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // A presenter callback that is not an IMyAppGroupCallback fails here with
        // ClassCastException.
        mCallback = (IMyAppGroupCallback)mBasePresenterCallback;
    }

    public void getMyAppGroupData(){
        GetMyAppGroupListTask task = new GetMyAppGroupListTask(AppSystem.getInstance().getContext(), new ICallBack<ResultGetMyAppGroupListDto>() {
            @Override
            public void success(ResultGetMyAppGroupListDto result) {
                // isCompleted separates a server-side failure from success even though the call
                // itself returned.
                if(result.isCompleted()) {
                    if(mCallback != null){
                        mCallback.requestDataSuccess(result);
                    }
                } else {
                    if(mCallback != null){
                        // Server-side failures pass false for isNoNetWork; only the fail path
                        // below can report a missing network.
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
            public ReqMyAppGroupDatas initRequest() {
                ReqMyAppGroupDatas reqMyAppGroupDatas = new ReqMyAppGroupDatas();
                reqMyAppGroupDatas.setOrgId(ParamsUtils.getOrgId());
                reqMyAppGroupDatas.setLoginAppId(ParamsUtils.getAppId());
                reqMyAppGroupDatas.setUserId(ParamsUtils.getUserId());
                // Each request carries its own random invoke id.
                UUID uuid = UUID.randomUUID();
                reqMyAppGroupDatas.setInvokeId(uuid.toString());
                reqMyAppGroupDatas.setCallerBiz("ugmandroid");
                return reqMyAppGroupDatas;
            }
        };
        // Queuing on the executor is what triggers the request.
        JHTaskExecutor.getInstance().addTask(task);
    }
}
