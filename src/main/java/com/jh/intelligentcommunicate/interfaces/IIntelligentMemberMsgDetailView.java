/*
 * Callbacks through which a message-detail screen receives the fetched detail or an error message.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetMemberDetailRes;

public interface IIntelligentMemberMsgDetailView {
    void getMemberDetailResSuccess(GetMemberDetailRes res);
    void getMemberDetailResFail(String errMsg);
}
