/*
 * Fetches the detail of one member message. The caller sets the ship id and then calls
 * GetMemberMsgDetail. That method posts the id with the session's user, app and store ids and
 * reports the reply or the failure message to the view.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.GetMemberDetailReq;
import com.jh.intelligentcommunicate.dto.result.GetMemberDetailRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgDetailView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class IntelligentMemberMsgDetailPresenter {
    private IIntelligentMemberMsgDetailView view;
    public IntelligentMemberMsgDetailPresenter(IIntelligentMemberMsgDetailView view) {
        this.view = view;
    }
    /**
     * This stays null until setShipId is called, and a null value is sent as it is. The id is kept
     * between calls, so repeated fetches reuse it.
     */
    private String shipId;

    /**
     * Each call starts a new request, and overlapping calls are not prevented, so their replies
     * reach the view in whatever order they arrive.
     */
    public void GetMemberMsgDetail() {
        GetMemberDetailReq request = new GetMemberDetailReq();
        request.setUserId(ParamsUtils.getUserId());
        request.setAppId(ParamsUtils.getAppId());
        request.setStoreId(ParamsUtils.getStoreId());
        request.setShipId(shipId);
        HttpRequestUtils.postHttpData(request, HttpUtils.GetMemberMsgDetail(), new ICallBack<GetMemberDetailRes>() {
            @Override
            public void success(GetMemberDetailRes res) {
                if (view != null) {
                    view.getMemberDetailResSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.getMemberDetailResFail(message);
                }
            }
        },GetMemberDetailRes.class);
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }
}
