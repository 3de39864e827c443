/*
 * Base for models: the constructor stores the presenter callback, then calls getPresenterCallback,
 * which runs before the subclass's own field initializers.
 */
package com.jh.usergroupcomponent.bases;

public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;//获取presenter传来的回调接口

    public BaseModel(IBasePresenterCallback basePresenterCallback) {
        mBasePresenterCallback = basePresenterCallback;
        getPresenterCallback();
    }

    public abstract void getPresenterCallback();
}
