/*
 * A view receives the admin-status outcome through this: a failure message with manual-handling
 * flag, or the result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;

//View的回调
public interface IIsAdminViewCallback extends IBaseViewCallback{
    void requestIsAdminDataFail(String errorMsg, boolean shouldManualHandle);
    void requestIsAdminDataSuccess(ResultGetIsAdminDto dto);
}
