/*
 * Removes a user from a group through a MyRemoveUserFromGroupModel. removeUserFromGroup hands both
 * ids to the model created in getModel(). The model reports back via requestDataSuccess or
 * requestDataFail, which forward the result, or the failure message and network flag, to the view
 * callback.
 */
package com.jh.usergroupcomponent.presenter;

import android.content.Context;

import com.jh.usergroupcomponent.bases.BasePresenter;
import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.callbacks.IRemoveUserFromGroupCallback;
import com.jh.usergroupcomponent.callbacks.IRemoveUserFromGroupViewCallback;
import com.jh.usergroupcomponent.models.MyRemoveUserFromGroupModel;
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;

public class MyRemoveUserFromGroupPresenter  extends BasePresenter implements IRemoveUserFromGroupCallback {

    private IRemoveUserFromGroupViewCallback mCallback;
    private MyRemoveUserFromGroupModel myGroupUserModel;

    public MyRemoveUserFromGroupPresenter(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException unless the constructor's view implements
        // IRemoveUserFromGroupViewCallback.
        mCallback = (IRemoveUserFromGroupViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        myGroupUserModel = new MyRemoveUserFromGroupModel(this);
    }

    public void removeUserFromGroup(String userId, String groupId) {
        // The user id comes first and the group id second, in the same order the model takes them.
        // Both pass through unchecked, and myGroupUserModel must already be set by getModel().
        myGroupUserModel.removeUserFromGroup(userId,groupId);
    }

    @Override
    public void requestDataSuccess(ResultRemoveUserFromGroupDto result) {
        if (mCallback != null) {
            mCallback.requestRemoveUserFromGroupSuccess(result);
        }
    }

    @Override
    public void requestDataFail(String message, boolean isNetWork) {
        if (mCallback != null) {
            mCallback.requestRemoveUserFromGroupFail(message, isNetWork);
        }
    }

}
