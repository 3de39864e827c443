/*
 * Connects a view to a MyAppGroupModel for the app group list. getModel() creates the model with
 * this presenter as its callback, and getMyAppGroupData() starts the load. The model reports back
 * through requestDataSuccess or requestDataFail, which pass the result or message on to the view
 * callback.
 */
package com.jh.usergroupcomponent.presenter;

import android.content.Context;

import com.jh.usergroupcomponent.bases.BasePresenter;
import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.callbacks.IMyAppGroupCallback;
import com.jh.usergroupcomponent.callbacks.IMyAppGroupViewCallback;
import com.jh.usergroupcomponent.models.MyAppGroupModel;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;

public class MyAppGroupListPresenter extends BasePresenter implements IMyAppGroupCallback {

    private IMyAppGroupViewCallback mCallback;
    private MyAppGroupModel myAppGroupModel;

    public MyAppGroupListPresenter(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // The view handed to the constructor must implement IMyAppGroupViewCallback, or this cast
        // throws ClassCastException.
        mCallback = (IMyAppGroupViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        myAppGroupModel = new MyAppGroupModel(this);
    }

    public void getMyAppGroupData() {
        myAppGroupModel.getMyAppGroupData();
    }

    @Override
    public void requestDataSuccess(ResultGetMyAppGroupListDto result) {
        // If getViewCallback() has not run, mCallback is null and the result is dropped without
        // any report.
        if (mCallback != null) {
            mCallback.requestMyAppGroupDataSuccess(result);
        }
    }

    @Override
    public void requestDataFail(String message, boolean isNetWork) {
        if (mCallback != null) {
            mCallback.requestMyAppGroupDataFail(message, isNetWork);
        }
    }

}
