/*
 * Loads one page of a group's users. getMyGroupUserData passes the page number and group id to a
 * MyGroupUserModel built in getModel(). The model's outcome comes back through requestDataSuccess
 * or requestDataFail, which forward it to the view callback set in getViewCallback().
 */
package com.jh.usergroupcomponent.presenter;

import android.content.Context;

import com.jh.usergroupcomponent.bases.BasePresenter;
import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.callbacks.IMyGroupUserCallback;
import com.jh.usergroupcomponent.callbacks.IMyGroupUserViewCallback;
import com.jh.usergroupcomponent.models.MyGroupUserModel;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;

public class MyGroupUserListPresenter extends BasePresenter implements IMyGroupUserCallback {

    private IMyGroupUserViewCallback mCallback;
    private MyGroupUserModel myGroupUserModel;

    public MyGroupUserListPresenter(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // Requires the constructor's view to implement IMyGroupUserViewCallback; any other view
        // throws ClassCastException here.
        mCallback = (IMyGroupUserViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        myGroupUserModel = new MyGroupUserModel(this);
    }

    public void getMyGroupUserData(int page, String groupId) {
        // Page and group id go to the model unchanged, with no range or null check here, and
        // myGroupUserModel must already have been created by getModel().
        myGroupUserModel.getMyGroupUserData(page, groupId);
    }

    @Override
    public void requestDataSuccess(ResultGetGroupUserListDto result) {
        if (mCallback != null) {
            mCallback.requestGroupUserDataSuccess(result);
        }
    }

    @Override
    public void requestDataFail(String message, boolean isNetWork) {
        if (mCallback != null) {
            mCallback.requestGroupUserDataFail(message, isNetWork);
        }
    }

}
