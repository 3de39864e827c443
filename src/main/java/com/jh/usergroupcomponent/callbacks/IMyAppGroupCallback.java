/*
 * A model reports the app group list request through this: failure with a message and
 * manual-handling flag, or the list result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;

public interface IMyAppGroupCallback extends IBasePresenterCallback{

    void requestDataFail(String errorMsg, boolean shouldManualHandle);
    void requestDataSuccess(ResultGetMyAppGroupListDto result);
}
