/*
 * A model reports removing a user from a group through this: failure with a message and
 * manual-handling flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;

public interface IRemoveUserFromGroupCallback extends IBasePresenterCallback {
    void requestDataFail(String errorMsg, boolean shouldManualHandle);
    void requestDataSuccess(ResultRemoveUserFromGroupDto result);
}
