/*
 * Reports a task's outcome: either a typed result, or a message with a network-error flag.
 */
package com.jh.usergroupcomponent.tasks.callbacks;

/**
 * @功能描述: 网络请求的回调
 **/
public interface ICallBack<T> {

    void fail(String msg, boolean isNetWorkErr);

    void success(T result);
}
