package com.jh.usergroupcomponent;

import android.app.Application;

import com.jh.common.app.application.AppSystem;
import com.jh.component.AppInit;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.usergroupcomponent.message.receive.MessageCenterReceiver;
import com.jh.usergroupcomponent.utils.NotifyIcon;

/**
 * 群控制APP初始化
 *
 */
public class UserControlAppInit implements AppInit {

    @Override
    public void initApp(Application application, String currentProcessName) {
        // 注册未读消息数量改变接收
        EventControler.getDefault().register(new MessageCenterReceiver());
        // 更新桌面Icon角标数量
        IMessageCenterInterface messageCenterInterface = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
        int unReadNum = messageCenterInterface.getUnReadNum(AppSystem.getInstance().getContext());
        if (!NotifyIcon.setNum(AppSystem.getInstance().getContext(), unReadNum)) {
            NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), unReadNum);
        }
    }

}
