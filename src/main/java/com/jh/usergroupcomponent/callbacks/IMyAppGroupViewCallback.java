/*
 * A view receives the app group list outcome through this: a failure message with manual-handling
 * flag, or the list result.
 */
package com.jh.usergroupcomponent.callbacks;

import com.jh.usergroupcomponent.bases.IBaseViewCallback;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;

//用于分组首页的View回调
public interface IMyAppGroupViewCallback extends IBaseViewCallback{
    void requestMyAppGroupDataFail(String errorMsg, boolean shouldManualHandle);
    void requestMyAppGroupDataSuccess(ResultGetMyAppGroupListDto dto);
}
