/*
 * Shows a full-screen popup menu of group actions: create a group, edit the current group, invite,
 * and change store, plus a backdrop area that only closes it. Flags passed to the six-argument
 * constructor decide whether the create row and the change-store row are shown. onCreate inflates
 * the layout and routes every tap to this dialog's onClick, which switches on the view id. Each
 * action row dismisses the dialog first, then opens a web page built from the URL bean and
 * ParamsUtils values, calls the host's invite callback, or asks a looked-up component to open its
 * store-change screen. The host supplies groupId and both listeners through setters before the
 * user taps.
 */
package com.jh.usergroupcomponent.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;
import com.jh.usergroupcomponent.utils.ParamsUtils;
import com.jh.usergroupcomponent.utils.WebUtils;

public class UserGroupDialogMore extends Dialog implements View.OnClickListener {
    /**
     * Called for the create, edit and invite rows before their own action runs, but not for the
     * backdrop or the change-store row.
     */
    private OnLeaveListener myOnLeaveListener;
    private OnClickInviteListener myOnClickInviteListener;
    /**
     * Holds the base URLs for the create and edit rows; only the six-argument constructor sets it.
     */
    private ResultGetIsAdminDto.ResultGetIsAdminBean.ResultGetIsAdminUgmAppUrl resultGetIsAdminUgmAppUrl;
    private boolean IsOrgAdmin;

    private String groupId;
    private Context context;
    private boolean showChangeStore;


    public UserGroupDialogMore(Context context) {
        super(context);
    }

    /**
     * The context is also kept in a field because the change-store action hands it to the other
     * component.
     */
    public UserGroupDialogMore(Context context, boolean IsOrgAdmin, ResultGetIsAdminDto.ResultGetIsAdminBean.ResultGetIsAdminUgmAppUrl resultGetIsAdminUgmAppUrl, int themeResId,boolean showChangeStore) {
        super(context, themeResId);
        this.resultGetIsAdminUgmAppUrl = resultGetIsAdminUgmAppUrl;
        this.IsOrgAdmin = IsOrgAdmin;
        this.context = context;
        this.showChangeStore = showChangeStore;

    }

    protected UserGroupDialogMore(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.user_group_pop_more, null);
        Window window = getWindow();
        //去除内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //去除间隙
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setClipToOutline(false);
        }
        window.setContentView(contentView);
        // Filling the whole screen lets the area around the menu act as a backdrop that catches
        // taps.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        View pop_view_shape = contentView.findViewById(R.id.pop_view_shape);

        RelativeLayout rl_create_group = contentView.findViewById(R.id.rl_create_group);
        RelativeLayout rl_edit_group = contentView.findViewById(R.id.rl_edit_group);
        RelativeLayout rl_ask_group = contentView.findViewById(R.id.rl_ask_group);
        RelativeLayout rl_change_group = contentView.findViewById(R.id.rl_change_group);

        // GONE rather than INVISIBLE, so a hidden row takes no space in the menu.
        if(showChangeStore){
            rl_change_group.setVisibility(View.VISIBLE);
        }else {
            rl_change_group.setVisibility(View.GONE);
        }
        if (IsOrgAdmin) {
            rl_create_group.setVisibility(View.VISIBLE);
        } else {
            rl_create_group.setVisibility(View.GONE);
        }

        // All five views share one listener, and onClick tells them apart by id.
        pop_view_shape.setOnClickListener(this);
        rl_create_group.setOnClickListener(this);
        rl_edit_group.setOnClickListener(this);
        rl_ask_group.setOnClickListener(this);
        rl_change_group.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses first, so the menu is already closed when the next screen or
        // callback runs.
        if (v.getId() == R.id.pop_view_shape) {
            dismiss();
        } else if (v.getId() == R.id.rl_create_group) {
            dismiss();
            if (myOnLeaveListener != null) {
                myOnLeaveListener.leave();
            }
            // Example: base U, user u1, app a1, org o1 gives
            // U?userId=u1&appId=a1&orgId=o1&hideShare=1; "?" is appended directly, so the base
            // must carry no query of its own.
            String url = resultGetIsAdminUgmAppUrl.getCreateGroupUrl() + "?userId="
                    + ParamsUtils.getUserId() + "&appId=" + ParamsUtils.getAppId() + "&orgId=" + ParamsUtils.getOrgId() + "&hideShare=1";
            WebUtils.jumpweb(getContext(), url);
        } else if (v.getId() == R.id.rl_edit_group) {
            dismiss();
            if (myOnLeaveListener != null) {
                myOnLeaveListener.leave();
            }
            // Same values plus groupId, in another order:
            // U?userId=u1&hideShare=1&groupId=g1&appId=a1&orgId=o1. groupId is concatenated as
            // stored, so setGroupId has to be called before this row is tapped.
            String urleditGroup = resultGetIsAdminUgmAppUrl.getEditGroupUrl() + "?userId="
                    + ParamsUtils.getUserId() + "&hideShare=1&"+ "groupId=" + groupId + "&appId=" + ParamsUtils.getAppId() + "&orgId=" + ParamsUtils.getOrgId();
            WebUtils.jumpweb(getContext(), urleditGroup);
        } else if (v.getId() == R.id.rl_ask_group) {
            dismiss();
            if (myOnLeaveListener != null) {
                myOnLeaveListener.leave();
            }
            if (myOnClickInviteListener != null) {
                myOnClickInviteListener.clickInvite();
            }
        } else if (v.getId() == R.id.rl_change_group) {
            dismiss();
            // The lookup can return null, and then the tap only closes the menu.
            IPatrolInspectInterface iPatrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
            if (iPatrolInspectInterface != null) {
                iPatrolInspectInterface.toChangeStoreActivity(context,"","","",4,PreciseConstants.StoreList_BusinessType_YHZ_GLY,false);
            }
        }
    }

    /**
     * Read only by the edit row when it builds its URL.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public interface OnClickInviteListener {
        void clickInvite();
    }


    /**
     * Registers the invite-row callback and replaces any earlier one.
     */
    public void setOnClickListener(OnClickInviteListener clickInviteListener) {
        myOnClickInviteListener = clickInviteListener;
    }

    public interface OnLeaveListener {
        void leave();
    }


    /**
     * Replaces any earlier listener; null turns the notification off.
     */
    public void setOnLeaveListener(OnLeaveListener myOnLeaveListener) {
        this.myOnLeaveListener = myOnLeaveListener;
    }
}
