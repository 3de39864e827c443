/*
 * A view receives the outcome of removing a user from a group through this: a failure message with
 * manual-handling flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;

//用于分组成员的View回调
public interface IRemoveUserFromGroupViewCallback extends IBaseViewCallback{
    void requestRemoveUserFromGroupFail(String errorMsg, boolean shouldManualHandle);
    void requestRemoveUserFromGroupSuccess(ResultRemoveUserFromGroupDto dto);
}
