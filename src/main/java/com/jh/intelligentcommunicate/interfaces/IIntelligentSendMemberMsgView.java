/*
 * The send screen implements both methods; the success one receives the server's full reply
 * object.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.SendMemberMsgRes;

/**
 * Callbacks for sending a message to members. A failure passes only the error text.
 */
public interface IIntelligentSendMemberMsgView {
    void sendMemberMsgSuccess(SendMemberMsgRes res);
    void sendMemberMsgFail(String errMsg);
}
