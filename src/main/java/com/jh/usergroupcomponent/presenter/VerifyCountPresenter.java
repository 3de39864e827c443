/*
 * Fetches a group's verify count through a VerityCountModel. getVerifyCountData passes the group
 * id to the model built in getModel(). The model's outcome returns via requestDataSuccess or
 * requestDataFail, which relay it to the view callback set in getViewCallback().
 */
package com.jh.usergroupcomponent.presenter;

import android.content.Context;

import com.jh.usergroupcomponent.bases.BasePresenter;
import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.callbacks.IVerifyCountCallback;
import com.jh.usergroupcomponent.callbacks.IVerifyCountViewCallback;
import com.jh.usergroupcomponent.models.VerityCountModel;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;

public class VerifyCountPresenter  extends BasePresenter implements IVerifyCountCallback {

    private IVerifyCountViewCallback mCallback;
    private VerityCountModel mineModel;

    public VerifyCountPresenter(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // The view given to the constructor must implement IVerifyCountViewCallback, or this cast
        // throws ClassCastException.
        mCallback = (IVerifyCountViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mineModel = new VerityCountModel(this);
    }

    public void getVerifyCountData(String groupId) {
        mineModel.getVerifyCountData(groupId);
    }

    @Override
    public void requestDataSuccess(ResultGetVerifyCountDto result) {
        if (mCallback != null) {
            mCallback.requestVerifyCountDataSuccess(result);
        }
    }

    @Override
    public void requestDataFail(String message, boolean isNetWork) {
        if (mCallback != null) {
            // The message and isNetWork flag are forwarded unchanged; nothing is reported if
            // mCallback was never set.
            mCallback.requestVerifyCountDataFail(message, isNetWork);
        }
    }

}
