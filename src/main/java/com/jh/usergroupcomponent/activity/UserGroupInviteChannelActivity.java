/*
 * Lets the user invite others into a group through a QR code, a QQ share or a WeChat share.
 * startActivity packs the group id, name, share URL and QR image URL into extras, and onCreate
 * copies them into fields through initParams before initViews wires the four clickable views to
 * onClick. The QR option either opens UserGroupInviteShowQRActivity directly or first fetches a
 * store QR URL over HTTP. Each share option checks that its target app is installed, then hands a
 * built invite link to a share component looked up at runtime.
 */
package com.jh.usergroupcomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicshareinterface.interfaces.IShareSingle;
import com.jh.usergroupcomponent.tasks.dto.ResStoreQRDto;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqStoreQRDatas;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.usergroupcomponent.utils.ParamsUtils;
import com.jh.usergroupcomponent.utils.ShareUtils;

import java.util.HashMap;

/**
 * 群组二维码邀请加入页面
 *
 */
public class UserGroupInviteChannelActivity extends JHFragmentActivity implements View.OnClickListener {

    public static final long TIME_INTERVAL = 1000L;

    private String groupId;
    private String groupName;
    private String urlShare;
    private String urlImg;

    //返回
    private ImageView iv_back;
    //二维码
    private RelativeLayout mRlQr;
    //微信分享
    private RelativeLayout mRlWXShare;
    //QQ分享
    private RelativeLayout mRlQQShare;

    private long mLastClickTime = 0L;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_group_invite_channel);
        // initParams has to run before any click, because onClick, toShare and getStoreQRUrl all
        // read the fields it fills; a missing extra leaves its field null.
        initParams();
        initViews();
    }

    public static void startActivity(String groupId, String groupName, String targetUrl, String qrCodeUrl) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), UserGroupInviteChannelActivity.class);
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("urlShare", targetUrl);
        intent.putExtra("urlImg", qrCodeUrl);
        AppSystem.getInstance().getContext().startActivity(intent);
    }

    private void initParams() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");
        urlShare = intent.getStringExtra("urlShare");
        urlImg = intent.getStringExtra("urlImg");
    }


    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        mRlQr = findViewById(R.id.pm_rl_qr);
        mRlQr.setOnClickListener(this);

        mRlWXShare = findViewById(R.id.pm_rl_wx);
        mRlWXShare.setOnClickListener(this);

        mRlQQShare = findViewById(R.id.pm_rl_qq);
        mRlQQShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields set in initViews, so a click on any
        // other view does nothing.
        if (mRlQr == view) {
            // When the running app's id equals the ParamsUtils app id, the QR URL passed in is
            // shown as is; otherwise a store QR image is requested and shown once the server
            // returns it.
            if (AppSystem.getInstance().getAppId().equals(ParamsUtils.getAppId())) {
                UserGroupInviteShowQRActivity.startActivity(groupId, groupName, urlShare, urlImg);
            } else {
                getStoreQRUrl(groupId);
            }
        } else if (mRlQQShare == view) {
            // Only a result of 1 counts as installed, and any other value shows the not-installed
            // toast. The QQ path passes 0 to toShare and the WeChat path passes 1.
            int result = ShareUtils.checkInstallApps(this, "com.tencent.mobileqq");
            if (result == 1) {
                toShare(0);
            } else
                BaseToastV.getInstance(this).showToastShort(getString(R.string.user_group_share_no_install));
        } else if (mRlWXShare == view) {
            int result = ShareUtils.checkInstallApps(this, "com.tencent.mm");
            if (result == 1) {
                toShare(1);
            } else
                BaseToastV.getInstance(this).showToastShort(getString(R.string.user_group_share_no_install));
        } else if (iv_back == view) {
            finish();
        }
    }

    private void toShare(int shareType) {
        // The share implementation is looked up by name at runtime; if none is registered, the
        // click ends here with no message.
        IShareSingle iShare = (IShareSingle) ImplerControl.getInstance().getImpl("share", "IShareSingle", null);
        if (iShare == null) {
            return;
        }
        iShare.setContext(this);
        // The invite link combines urlShare with the group id, the ParamsUtils app, org and user
        // ids, and the running app's id; the same link serves as both share URL and share text
        // below.
        String shareTargetUrl = HttpUtils.getShareInviteUrl(urlShare, ParamsUtils.getAppId(), groupId,
                ParamsUtils.getOrgId(), ParamsUtils.getUserId(), AppSystem.getInstance().getAppId());
        String shareContent = groupName + "邀请你加入";
        HashMap<Integer, String> shareMap = executeGetShareContent(shareTargetUrl, shareContent, shareTargetUrl,
                AppSystem.getInstance().getAPPName());
        iShare.setShareContentMap(shareTargetUrl, shareContent, shareMap, "", shareTargetUrl,
                AppSystem.getInstance().getAPPName(), "", 1, 1);
        iShare.startShare2Friend(shareType);
    }

    /**
     * Puts the content argument under five fixed integer keys, 2000 through 2004; the other three
     * arguments do not reach the map.
     */
    public static HashMap<Integer, String> executeGetShareContent(String shareLink, String title, String content,
                                                                  String thumurl) {
        HashMap<Integer, String> shareContentMap = new HashMap<Integer, String>();
        shareContentMap.put(2000, content);
        shareContentMap.put(2001, content);
        shareContentMap.put(2002, content);
        shareContentMap.put(2003, content);
        shareContentMap.put(2004, content);
        return shareContentMap;
    }

    private void getStoreQRUrl(String groupId) {
        // Both callbacks capture this dialog and dismiss it, whether the request succeeds or
        // fails.
        ProgressDialog progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        progressDialog.show();
        ReqStoreQRDatas data = new ReqStoreQRDatas();
        data.setGroupId(groupId);
        data.setParentId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(data, HttpUtils.getStoreQR(), new ICallBack<ResStoreQRDto>() {

            @Override
            public void success(ResStoreQRDto dto) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null response or empty data closes the dialog and does nothing more. Otherwise
                // the returned data becomes the QR image URL, and the other three values come from
                // this activity's fields.
                if (dto != null && !TextUtils.isEmpty(dto.getData())) {
                    UserGroupInviteShowQRActivity.startActivity(UserGroupInviteChannelActivity.this.groupId,
                            UserGroupInviteChannelActivity.this.groupName, UserGroupInviteChannelActivity.this.urlShare,
                            dto.getData());
                }
            }

            @Override
            public void fail(String errorCode, boolean isNetError) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // errorCode is shown directly as the toast text, through the application context.
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(errorCode);
            }
        }, ResStoreQRDto.class);
    }
}
