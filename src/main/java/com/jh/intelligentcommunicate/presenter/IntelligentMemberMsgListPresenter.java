/*
 * Loads one page of sent member messages. getMemberMsgList posts the given page index with the
 * session ids and a fixed page size, then hands the reply or the failure message to the view.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.GetMemberMsgListReq;
import com.jh.intelligentcommunicate.dto.result.GetMemberMsgListRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class IntelligentMemberMsgListPresenter {
    private IIntelligentMemberMsgListView view;
    public IntelligentMemberMsgListPresenter(IIntelligentMemberMsgListView view) {
        this.view = view;
    }

    /**
     * The index is sent unchanged, so the caller is responsible for counting pages and for using
     * whatever base the server expects.
     */
    public void getMemberMsgList(int pageIndex) {
        GetMemberMsgListReq request = new GetMemberMsgListReq();
        request.setUserId(ParamsUtils.getUserId());
        request.setAppId(ParamsUtils.getAppId());
        request.setAccount(ParamsUtils.getAccount());
        request.setStoreId(ParamsUtils.getStoreId());
        request.setPageIndex(pageIndex);
        // Page size is fixed at ten and sent as the string "10", unlike the page index, which is
        // an int.
        request.setPageSize("10");
        HttpRequestUtils.postHttpData(request, HttpUtils.GetMemberMsgList(), new ICallBack<GetMemberMsgListRes>() {
            @Override
            public void success(GetMemberMsgListRes res) {
                if (view != null) {
                    view.getMemberMsgListSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.getMemberMsgListFail(message);
                }
            }
        },GetMemberMsgListRes.class);
    }
}
