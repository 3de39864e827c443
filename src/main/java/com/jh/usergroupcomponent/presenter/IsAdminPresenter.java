/*
 * Connects a view to an IsAdminModel. getModel() builds the model with this presenter as its
 * callback, and getIsAdminData() starts the request. The model's outcome returns through
 * requestDataSuccess or requestDataFail, which hand it to the view callback. Both fields are set
 * only by the two get methods.
 */
package com.jh.usergroupcomponent.presenter;

import android.content.Context;

import com.jh.usergroupcomponent.bases.BasePresenter;
import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.callbacks.IIsAdminCallback;
import com.jh.usergroupcomponent.callbacks.IIsAdminViewCallback;
import com.jh.usergroupcomponent.models.IsAdminModel;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;

public class IsAdminPresenter extends BasePresenter implements IIsAdminCallback {

    private IIsAdminViewCallback mCallback;
    private IsAdminModel mineModel;

    public IsAdminPresenter(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException unless the view given to the constructor implements
        // IIsAdminViewCallback.
        mCallback = (IIsAdminViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mineModel = new IsAdminModel(this);
    }

    public void getIsAdminData() {
        // Fails with NullPointerException if getModel() has not run yet, because mineModel is
        // assigned only there.
        mineModel.getIsAdminData();
    }

    @Override
    public void requestDataSuccess(ResultGetIsAdminDto result) {
        if (mCallback != null) {
            mCallback.requestIsAdminDataSuccess(result);
        }
    }

    @Override
    public void requestDataFail(String message, boolean isNetWork) {
        if (mCallback != null) {
            mCallback.requestIsAdminDataFail(message, isNetWork);
        }
    }

}
