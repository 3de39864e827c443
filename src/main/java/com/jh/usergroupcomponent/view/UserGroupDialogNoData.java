/*
 * Shows a full-screen confirm/cancel dialog whose confirm button opens the create-group web page.
 * Cancel dismisses and calls the cancel callback. Confirm dismisses, calls the leave callback,
 * then builds the URL from the bean and ParamsUtils and opens it.
 */
package com.jh.usergroupcomponent.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jh.commonlib.usergroupcomponent.R;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;
import com.jh.usergroupcomponent.utils.ParamsUtils;
import com.jh.usergroupcomponent.utils.WebUtils;

public class UserGroupDialogNoData extends Dialog implements View.OnClickListener {
    private OnClickCancelListener myOnClickCancelListener;
    private OnLeaveListener myOnLeaveListener;
    /**
     * Set only by the three-argument constructor and read by the confirm button.
     */
    private ResultGetIsAdminDto.ResultGetIsAdminBean.ResultGetIsAdminUgmAppUrl resultGetIsAdminUgmAppUrl;

    public UserGroupDialogNoData(Context context) {
        super(context);
    }

    public UserGroupDialogNoData(Context context, int themeResId, ResultGetIsAdminDto.ResultGetIsAdminBean.ResultGetIsAdminUgmAppUrl resultGetIsAdminUgmAppUrl) {
        super(context, themeResId);
        this.resultGetIsAdminUgmAppUrl = resultGetIsAdminUgmAppUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.user_group_pop_no_data, null);
        Window window = getWindow();
        //去除内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //去除间隙
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setClipToOutline(false);
        }
        window.setContentView(contentView);
        // Full-screen layout, so the content view covers the whole window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the dialog is closed when the host reacts.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (myOnClickCancelListener != null) {
                myOnClickCancelListener.clickCancel();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            // The leave callback runs before the web page is opened, so the host learns of the
            // navigation first.
            dismiss();
            if (myOnLeaveListener != null) {
                myOnLeaveListener.leave();
            }
            // Same format as the create row of the menu dialog: base U gives
            // U?userId=u1&appId=a1&orgId=o1&hideShare=1.
            String url = resultGetIsAdminUgmAppUrl.getCreateGroupUrl() + "?userId="
                    + ParamsUtils.getUserId() + "&appId=" + ParamsUtils.getAppId() + "&orgId=" + ParamsUtils.getOrgId() + "&hideShare=1";
            WebUtils.jumpweb(getContext(), url);

        }
    }


    public interface OnClickCancelListener {
        void clickCancel();
    }


    /**
     * Registers the cancel-button callback and replaces any earlier one.
     */
    public void setOnClickListener(OnClickCancelListener clickCancelListener) {
        myOnClickCancelListener = clickCancelListener;
    }

    public interface OnLeaveListener {
        void leave();
    }


    /**
     * Replaces any earlier listener; with none set, confirm only navigates.
     */
    public void setOnLeaveListener(OnLeaveListener myOnLeaveListener) {
        this.myOnLeaveListener = myOnLeaveListener;
    }
}
