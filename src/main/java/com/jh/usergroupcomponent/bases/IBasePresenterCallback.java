package com.jh.usergroupcomponent.bases;

//Model的数据回调
public interface IBasePresenterCallback {
}
