/*
 * Loads one page of members of a given group and passes it to the presenter. getMyGroupUserData
 * captures the page number and group id, and the GetGroupUserListTask's initRequest puts them into
 * the request together with the ParamsUtils ids and a fixed page size. The task runs through
 * JHTaskExecutor. Its callback routes completed results to requestDataSuccess and the rest to
 * requestDataFail. That happens only once getPresenterCallback has filled mCallback.
 */
package com.jh.usergroupcomponent.models;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.usergroupcomponent.bases.BaseModel;
import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.callbacks.IMyGroupUserCallback;
import com.jh.usergroupcomponent.tasks.GetGroupUserListTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqGroupUserDatas;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

/**
 * Description:组员Model
 */
public class MyGroupUserModel extends BaseModel{

    /**
     * Set by getPresenterCallback; while null, both success and failure are silently dropped.
     */
    private IMyGroupUserCallback mCallback;
    public MyGroupUserModel(IBasePresenterCallback mBasePresenterCallback) {
        super(mBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException unless the presenter callback implements IMyGroupUserCallback.
        mCallback = (IMyGroupUserCallback)mBasePresenterCallback;
    }

    /**
     * Parameters are final because the anonymous task reads them in initRequest; a call with a
     * different pageNum builds a separate request.
     */
    public void getMyGroupUserData(final int pageNum, final String groupId){
        GetGroupUserListTask task = new GetGroupUserListTask(AppSystem.getInstance().getContext(), new ICallBack<ResultGetGroupUserListDto>() {
            @Override
            public void success(ResultGetGroupUserListDto result) {
                if(result.isCompleted()) {
                    if(mCallback != null){
                        mCallback.requestDataSuccess(result);
                    }
                } else {
                    if(mCallback != null){
                        // A non-completed reply is reported with the server's message and
                        // isNoNetWork false.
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
            public ReqGroupUserDatas initRequest() {
                ReqGroupUserDatas reqGroupUserDatas = new ReqGroupUserDatas();
                reqGroupUserDatas.setOrgId(ParamsUtils.getOrgId());
                // groupId is passed through as given; no check for null or empty is made here.
                reqGroupUserDatas.setGroupId(groupId);
                reqGroupUserDatas.setLoginAppId(ParamsUtils.getAppId());
                reqGroupUserDatas.setUserId(ParamsUtils.getUserId());
                UUID uuid = UUID.randomUUID();
                reqGroupUserDatas.setInvokeId(uuid.toString());
                reqGroupUserDatas.setCallerBiz("ugmandroid");
                reqGroupUserDatas.setPageIndex(pageNum);
                // Page size is fixed at 20, so callers page only through pageNum:
                // getMyGroupUserData(3, id) asks for page index 3 with 20 entries per page.
                reqGroupUserDatas.setPageSize(20);
                return reqGroupUserDatas;
            }
        };
        // The request starts once the task is added to the executor.
        JHTaskExecutor.getInstance().addTask(task);
    }
}
