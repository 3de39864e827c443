/*
 * A model reports the group member list request through this: failure with a message and
 * manual-handling flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;

public interface IMyGroupUserCallback extends IBasePresenterCallback {
    void requestDataFail(String errorMsg, boolean shouldManualHandle);
    void requestDataSuccess(ResultGetGroupUserListDto result);
}
