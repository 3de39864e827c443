package com.jh.usergroupcomponent.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.usergroupcomponent.activity.UserGroupListActivity;
import com.jh.usergroupcomponent.tasks.GetIsShowMyAppGroupTask;
import com.jh.usergroupcomponent.tasks.dto.GetIsShowMyAppGroupDto;
import com.jh.usergroupcomponent.tasks.dto.ResultStorePermissionDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqStorePermissionDatas;
import com.jh.usergroupcomponent.tasks.dto.requests.RequestIsShowMyAppGroupDto;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.usergroupcomponent.utils.ParamsUtils;

import java.util.UUID;

public class StartResponsibleUserGroupListActivity {

    String appId = "";
    String orgId;

    // 获取当前选中门店的回调
    private static ISelectStoreCallback iSelectStoreCallback;

    public void viewActivity(Context context) {
        boolean connect = NetStatus.hasNet(context);//判断是否有网络
        if (!connect) {
            Toast toast = Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        ILoginService iLoginService = ILoginService.getIntance();
        boolean isLogin = iLoginService.isUserLogin();//调用登录判断是否登录
        if (isLogin) {
            checkPermission(context);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public void checkPermission(Context context){
        ReqStorePermissionDatas reqDatas = new ReqStorePermissionDatas();
        orgId = ContextDTO.getInstance().getLoginOrg();
        String lastUserId = ILoginService.getIntance().getLastUserId();

        //取对应门店的AppId
        StoreBaseInfo mCachStoreInfo = getCachStoreInfo();
        if (mCachStoreInfo != null){
            appId = mCachStoreInfo.getShopAppId();
            orgId = mCachStoreInfo.getOrgId();
        }

        reqDatas.setLoginAppId(appId);
        reqDatas.setUserId(lastUserId);
        reqDatas.setInvokeId("a4868059-8d07-4688-89b6-2b675349e133");
        HttpRequestUtils.postHttpData(reqDatas, HttpUtils.getPermissionUrl(), new ICallBack<ResultStorePermissionDto>() {
            @Override
            public void success(ResultStorePermissionDto storePermissionDto) {
                if (storePermissionDto == null){
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                    return;
                }
                if (storePermissionDto.isData()) {
                    ParamsUtils.setAppid(appId);
                    ParamsUtils.setOrgid(orgId);
                    Intent intent = new Intent(context,
                            UserGroupListActivity.class);
                    intent.putExtra("showChangeStore", false);
                    context.startActivity(intent);
                }else {
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                }
            }

            @Override
            public void fail(String errorCode, boolean flag) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(errorCode);
            }
        },ResultStorePermissionDto.class);
    }

    public void IsShowMyAppGroup(final Context context)
    {
        com.jh.usergroupcomponent.tasks.callbacks.ICallBack iCallBack = new com.jh.usergroupcomponent.tasks.callbacks.ICallBack<GetIsShowMyAppGroupDto>()
        {

            @Override
            public void fail(String message, boolean flag)
            {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(GetIsShowMyAppGroupDto returnObj)
            {
                if (returnObj.isData())
                {
                    UserGroupListActivity.startActivity(context);
                }
                else
                {
                    Toast.makeText(context, "没有权限！", Toast.LENGTH_SHORT).show();
                }
            }
        };
        GetIsShowMyAppGroupTask getUserTaskGroupTask = new GetIsShowMyAppGroupTask(iCallBack, context)
        {
            @Override
            public RequestIsShowMyAppGroupDto initRequest()
            {
                RequestIsShowMyAppGroupDto request = new RequestIsShowMyAppGroupDto();
                request.setOrgId(AppCommonParamUtils.getOrgId());
                request.setLoginAppId(AppSystem.getInstance().getAppId());
                request.setUserId(ContextDTO.getCurrentUserId());
                request.setInvokeId(UUID.randomUUID().toString());
                request.setCallerBiz("ugmandroid");
                return request;
            }
        };
        JHTaskExecutor.getInstance().addTask(getUserTaskGroupTask);
    }

    /**
     * 获取当前选中门店
     */
    public static StoreBaseInfo getCachStoreInfo() {
        if (iSelectStoreCallback == null)
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeInfo = iSelectStoreCallback.getStoreInfo();
            if (storeInfo != null)
                return storeInfo;
        }
        return null;
    }
}
