/*
 * A view receives the group member list outcome through this: a failure message with
 * manual-handling flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;

//用于分组成员
public interface IMyGroupUserViewCallback extends IBaseViewCallback{
    //用户列表
    void requestGroupUserDataFail(String errorMsg, boolean shouldManualHandle);
    void requestGroupUserDataSuccess(ResultGetGroupUserListDto dto);
}
