/*
 * A model reports the verify-count request through this: failure with a message and
 * manual-handling flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBasePresenterCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;

public interface IVerifyCountCallback extends IBasePresenterCallback{

    void requestDataFail(String errorMsg, boolean shouldManualHandle);
    void requestDataSuccess(ResultGetVerifyCountDto result);
}
