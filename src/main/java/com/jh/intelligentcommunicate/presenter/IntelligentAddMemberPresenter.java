/*
 * Registers a new member. regMember fills a request with the session's app, store and user ids
 * from ParamsUtils plus the given phone, birth and sex. It then posts the request and hands the
 * parsed reply or the failure message to the view.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.RegMemberReq;
import com.jh.intelligentcommunicate.dto.result.RegMemberRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentAddMemberView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class IntelligentAddMemberPresenter {
    private IIntelligentAddMemberView view;

    public IntelligentAddMemberPresenter(IIntelligentAddMemberView view) {
        this.view = view;
    }

    /**
     * Values are passed through unchanged; this method does not check the format of phone, birth
     * or sex.
     */
    public void regMember(String phone, String birth, String sex) {
        RegMemberReq request = new RegMemberReq();
        request.setAppId(ParamsUtils.getAppId());
        request.setStoreId(ParamsUtils.getStoreId());
        request.setUserId(ParamsUtils.getUserId());
        request.setPhone(phone);
        request.setBirth(birth);
        request.setSex(sex);
        HttpRequestUtils.postHttpData(request, HttpUtils.RegMember(), new ICallBack<RegMemberRes>() {
            @Override
            public void success(RegMemberRes res) {
                // The null check covers a presenter built with a null view, since nothing in this
                // class clears the field.
                if (view != null) {
                    view.RegMemberSuccess(res);
                }
            }

            @Override
            public void fail(String message, boolean isNetWorkOff) {
                if (view != null) {
                    view.RegMemberFail(message);
                }
            }
        },RegMemberRes.class);
    }
}
