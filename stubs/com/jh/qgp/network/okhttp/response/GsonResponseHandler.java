package com.jh.qgp.network.okhttp.response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in for the maker's JSON reply handler: T comes from the subclass's type argument. */
public abstract class GsonResponseHandler<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onFailure(int statusCode, String error);

    public abstract void onSuccess(int statusCode, T body);

    /**
     * The callback a request's reply text goes to: parsed as T for onSuccess, or onFailure; nothing
     * once the requests of the tag (may be null) are cancelled.
     */
    public ICallBack<String> replyCallBack(Object tag) {
        return new ICallBack<String>() {
            @Override
            public void success(String body) {
                if (SmartOkhttpOperation.getInstance().getOkhttp().isCancelled(tag)) {
                    return;
                }
                T value;
                try {
                    value = new Gson().fromJson(body, getType());
                } catch (JsonParseException e) {
                    onFailure(200, "数据解析失败");
                    return;
                }
                onSuccess(200, value);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (SmartOkhttpOperation.getInstance().getOkhttp().isCancelled(tag)) {
                    return;
                }
                onFailure(-1, errMsg);
            }
        };
    }
}
