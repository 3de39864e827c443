/*
 * Loads the figures for a member-management screen through two independent calls.
 * getValueCardManage fetches value-card totals by GET, and getMemberStat posts a stats request
 * built from session values. Each call reports to its own success or fail method on the view, so
 * the two can be started in either order and can finish in either order.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.GetMemberStatReq;
import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberManagerView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class IntelligentMemberManagerPresenter {
    private IIntelligentMemberManagerView view;

    public IntelligentMemberManagerPresenter(IIntelligentMemberManagerView view) {
        this.view = view;
    }

    /**
     * Unlike getMemberStat, this call attaches no request object or session ids; it sends only the
     * URL from HttpUtils.
     */
    public void getValueCardManage() {
        HttpRequestUtils.getHttpData(HttpUtils.getValueCardManage(), new ICallBack<GetValueCardManageRes>() {
            @Override
            public void success(GetValueCardManageRes res) {
                if (view != null) {
                    view.getValueCardManageSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.getValueCardManageFail(message);
                }
            }
        },GetValueCardManageRes.class);
    }

    public void getMemberStat() {
        GetMemberStatReq request = new GetMemberStatReq();
        request.setAppId(ParamsUtils.getAppId());
        request.setStoreId(ParamsUtils.getStoreId());
        request.setAccount(ParamsUtils.getAccount());
        // This request carries the account along with the app, store and user ids.
        request.setUserId(ParamsUtils.getUserId());

        HttpRequestUtils.postHttpData(request,HttpUtils.GetMemberStat(), new ICallBack<GetMemberStatRes>() {
            @Override
            public void success(GetMemberStatRes res) {
                // The reply is passed on even when it is null, and the view decides what to show.
                if (view != null) {
                    view.getMemberStatSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.getMemberStatFail(message);
                }
            }
        },GetMemberStatRes.class);
    }
}
