package com.jh.qgp.network.okhttp.response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in for the maker's JSON reply handler: T comes from the subclass's type argument. */
public abstract class GsonResponseHandler<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onFailure(int statusCode, String error);

    public abstract void onSuccess(int statusCode, T body);
}
