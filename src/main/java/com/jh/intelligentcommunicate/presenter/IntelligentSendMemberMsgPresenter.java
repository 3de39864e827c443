/*
 * Sends a message to members. The caller first stores the title, content and attachment list
 * through the setters, then calls sendMemberMsg. That method combines them with the session's
 * account, user, store and profile values from ParamsUtils and posts the request. The reply or the
 * failure message goes to the view's send callbacks.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.SendMemberMsgReq;
import com.jh.intelligentcommunicate.dto.result.SendMemberMsgRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentSendMemberMsgView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

public class IntelligentSendMemberMsgPresenter {
    private IIntelligentSendMemberMsgView view;
    /**
     * Title and content stay in place across sends until they are replaced, and any field that was
     * never set is sent as null.
     */
    private String title;
    private String content;

    public IntelligentSendMemberMsgPresenter(IIntelligentSendMemberMsgView view) {
        this.view = view;
    }

    public void sendMemberMsg() {
        SendMemberMsgReq request = new SendMemberMsgReq();
        request.setAppId(ParamsUtils.getAppId());
        request.setUserAccount(ParamsUtils.getAccount());
        request.setUserId(ParamsUtils.getUserId());
        request.setUserName(ParamsUtils.getUserName());
        request.setUserImg(ParamsUtils.getUserImg());
        request.setStoreId(ParamsUtils.getStoreId());
        request.setStoreName(ParamsUtils.getStoreName());
        request.setTitle(title);
        request.setContent(content);
        // attachList stays null unless setAttachList was called. The setter stores the caller's
        // list reference, so any changes the caller makes before sending are included.
        request.setAttachList(attachList);
        HttpRequestUtils.postHttpData(request, HttpUtils.SendMemberMsg(), new ICallBack<SendMemberMsgRes>() {
            @Override
            public void success(SendMemberMsgRes res) {
                if (view != null) {
                    view.sendMemberMsgSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.sendMemberMsgFail(message);
                }
            }
        }, SendMemberMsgRes.class);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachList(List<SendMemberMsgReq.AttachListDTO> attachList) {
        this.attachList = attachList;
    }

    /**
     * This field is package-private, so classes in the presenter package can read or replace the
     * attachments directly.
     */
    List<SendMemberMsgReq.AttachListDTO> attachList;


}
