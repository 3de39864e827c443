/*
 * Callbacks the message-list screen implements to receive a fetched page or the failure message.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetMemberMsgListRes;

/**
 * 消息列表界面
 */
public interface IIntelligentMemberMsgListView {
    void getMemberMsgListSuccess(GetMemberMsgListRes res);
    void getMemberMsgListFail(String errMsg);
}
