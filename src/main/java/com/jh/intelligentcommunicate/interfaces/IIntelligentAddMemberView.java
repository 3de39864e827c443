/*
 * Callbacks a screen implements to learn whether member registration succeeded or failed.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.RegMemberRes;

public interface IIntelligentAddMemberView {
    void RegMemberSuccess(RegMemberRes res);
    void RegMemberFail(String errMsg);
}
