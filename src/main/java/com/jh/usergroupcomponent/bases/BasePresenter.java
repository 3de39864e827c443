/*
 * Base for presenters: the constructor stores context and view callback, then calls getModel and
 * getViewCallback, both before subclass field initializers run.
 */
package com.jh.usergroupcomponent.bases;

import android.content.Context;

public abstract class BasePresenter {

    protected Context mContext;
    protected IBaseViewCallback mBaseViewCallback;

    public BasePresenter(Context context, IBaseViewCallback baseViewCallback) {
        mContext = context;
        mBaseViewCallback = baseViewCallback;
        getModel();
        getViewCallback();
    }

    public abstract void getModel();

    public abstract void getViewCallback();

}
