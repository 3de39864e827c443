/*
 * Two separate requests report here, each through its own pair. Success hands over the whole
 * reply; fail hands over only the error text.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;

/**
 * Callbacks of the member overview: the value-card totals and the member counts.
 */
public interface IIntelligentMemberManagerView {
    void getValueCardManageSuccess(GetValueCardManageRes res);
    void getValueCardManageFail(String errMsg);
    void getMemberStatSuccess(GetMemberStatRes res);
    void getMemberStatFail(String errMsg);
}
