package com.jh.usergroupcomponent.bases;

//V层必须实现的接口，例如请求数据失败等回调
public interface IBaseViewCallback {
}
