package com.jh.usergroupcomponent.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.net.NetStatus;
import com.jh.usergroupcomponent.activity.UserGroupListActivity;
import com.jh.usergroupcomponent.tasks.GetIsShowMyAppGroupTask;
import com.jh.usergroupcomponent.tasks.callbacks.ICallBack;
import com.jh.usergroupcomponent.tasks.dto.GetIsShowMyAppGroupDto;
import com.jh.usergroupcomponent.tasks.dto.requests.RequestIsShowMyAppGroupDto;

import java.util.UUID;

/**
 * 群组列表入口
 */
public class StartUserGroupListActivity {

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
            IsShowMyAppGroup(context);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public void IsShowMyAppGroup(final Context context) {
        ICallBack iCallBack = new ICallBack<GetIsShowMyAppGroupDto>() {

            @Override
            public void fail(String message, boolean flag) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(GetIsShowMyAppGroupDto returnObj) {
                if (returnObj.isData()) {
                    UserGroupListActivity.startActivity(context);
                } else {
                    Toast.makeText(context, "没有权限！", Toast.LENGTH_SHORT).show();
                }
            }
        };
        GetIsShowMyAppGroupTask getUserTaskGroupTask = new GetIsShowMyAppGroupTask(iCallBack, context) {
            @Override
            public RequestIsShowMyAppGroupDto initRequest() {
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

}
