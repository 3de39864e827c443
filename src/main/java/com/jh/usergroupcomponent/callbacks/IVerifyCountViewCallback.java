/*
 * A view receives the verify-count outcome through this: a failure message with manual-handling
 * flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;

//获取分组认证未读消息
public interface IVerifyCountViewCallback extends IBaseViewCallback{
    void requestVerifyCountDataFail(String errorMsg, boolean shouldManualHandle);
    void requestVerifyCountDataSuccess(ResultGetVerifyCountDto dto);
}
