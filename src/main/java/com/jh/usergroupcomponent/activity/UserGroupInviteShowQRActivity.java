/*
 * Shows a group's invite QR image and lets the user save the displayed card to the device or share
 * the group invite. initParams copies four intent extras into fields, and initViews then loads the
 * QR image with Glide and fills the app name and group name labels. Saving captures the
 * pm_rl_qr_content layout as a bitmap, writes it as a JPEG under Constants.CACHE_THUMB_PIC and
 * hands it to the media scanner. Sharing opens a bottom dialog whose chosen type selects QQ or
 * WeChat for an invite link. The isForShare, shareType and qrLocUrl fields carry state from the
 * click handlers into saveImage and sharePic.
 */
package com.jh.usergroupcomponent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicshareinterface.interfaces.IShareSingle;
import com.jh.usergroupcomponent.contants.Constants;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.usergroupcomponent.utils.ParamsUtils;
import com.jh.usergroupcomponent.utils.ShareUtils;
import com.jh.usergroupcomponent.view.UserGroupDialogShareBottom;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * 群组二维码展示页
 */
public class UserGroupInviteShowQRActivity extends JHFragmentActivity implements View.OnClickListener {

    private String groupId;
    private String groupName;
    private String urlShare;
    private String urlImg;

    //返回
    private ImageView iv_back;
    //二维码图片
    private ImageView mIvQR;
    //保存到相册
    private TextView mTvSave;
    //分享到
    private TextView mTvShare;
    private TextView pm_tv_app_name;
    private TextView mJoinDep;
    private RelativeLayout pm_rl_qr_content;

    /**
     * onClick sets this flag before a save or a share. saveImage reads it to decide whether the
     * written file goes to the gallery or to sharePic.
     */
    private boolean isForShare = false;

    private UserGroupDialogShareBottom shareBottomDialog;
    /**
     * Holds the last type picked in the share dialog; saveImage passes it to sharePic when
     * isForShare is true.
     */
    private int shareType = 0;

    //分享和保存的二维码地址
    private String qrLocUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ug_invite_show_qr);
        initParams();
        initViews();
    }

    public static void startActivity(String groupId, String groupName, String targetUrl, String qrCodeUrl) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), UserGroupInviteShowQRActivity.class);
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
        mIvQR = findViewById(R.id.pm_iv_qr);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // The image is decoded as a bitmap and fitted to the view, with the placeholder drawable
        // shown until it arrives.
        Glide.with(UserGroupInviteShowQRActivity.this).load(urlImg).asBitmap().placeholder(R.drawable.placeholder_u7_normal).fitCenter().into(mIvQR);
        mTvSave = findViewById(R.id.pm_tv_save_to_phone);
        mTvSave.setOnClickListener(this);

        mTvShare = findViewById(R.id.pm_tv_share);
        mTvShare.setOnClickListener(this);

        pm_tv_app_name = findViewById(R.id.pm_tv_app_name);
        pm_tv_app_name.setText("" + AppSystem.getInstance().getAPPName());

        mJoinDep = findViewById(R.id.pm_tv_join_dep);
        mJoinDep.setText("【" + groupName + "】");

        pm_rl_qr_content = findViewById(R.id.pm_rl_qr_content);

    }

    @Override
    public void onClick(View view) {
        if (iv_back == view) {
            finish();
        } else if (mTvShare == view) {
            isForShare = true;
            // A new dialog is built on every share click, and the field keeps only the latest one.
            shareBottomDialog = new UserGroupDialogShareBottom(this, new UserGroupDialogShareBottom.OnShareItemClickListener() {
                @Override
                public void onShareItemClick(int type) {
                    shareType = type;
                    // Type 0 is checked against the QQ package. Every other type is checked
                    // against the WeChat package and forwarded unchanged to toShare, so the
                    // dialog's type values go straight to startShare2Friend.
                    if (shareType == 0) {
                        int result = ShareUtils.checkInstallApps(UserGroupInviteShowQRActivity.this, "com.tencent.mobileqq");
                        if (result == 1) {
                            toShare(0);
                        } else
                            BaseToastV.getInstance(UserGroupInviteShowQRActivity.this).showToastShort(getString(R.string.user_group_share_no_install));
                    } else {
                        int result = ShareUtils.checkInstallApps(UserGroupInviteShowQRActivity.this, "com.tencent.mm");
                        if (result == 1) {
                            toShare(shareType);
                        } else
                            BaseToastV.getInstance(UserGroupInviteShowQRActivity.this).showToastShort(getString(R.string.user_group_share_no_install));
                    }
                }
            });
            shareBottomDialog.show();
        } else if (mTvSave == view) {
            // Clearing the flag makes saveImage send the file to the gallery, even after an
            // earlier share click set it to true.
            isForShare = false;
            saveScreenCaptureBitmap();
        }
    }

    private void saveScreenCaptureBitmap() {
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the card. saveImage runs before destroyDrawingCache, so the bitmap is compressed while
        // the view still holds it.
        pm_rl_qr_content.setDrawingCacheEnabled(true);
        pm_rl_qr_content.buildDrawingCache();
        Bitmap shareBitmap = pm_rl_qr_content.getDrawingCache();

        saveImage(shareBitmap);
        pm_rl_qr_content.destroyDrawingCache();
    }

    private void downLoadPic() {
        // Loads the QR URL as a bitmap and writes it through saveImage; on a load failure nothing
        // is saved or shown.
        Glide.with(UserGroupInviteShowQRActivity.this).load(urlImg).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                saveImage(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                //加载失败
            }
        });
    }

    private void sharePic(int shareType) {
        IShareSingle iShare = (IShareSingle) ImplerControl.getInstance().getImpl("share", "IShareSingle", null);
        if (iShare == null) {
            return;
        }
        iShare.setContext(this);
        // The saved file path set by saveImage serves as the share content and as the extra image
        // argument, while the URL and title stay empty.
        String shareContent = qrLocUrl;
        String shareTitle = "";
        String shareUrl = "";
        HashMap<Integer, String> shareMap = executeGetShareContent(shareUrl, shareTitle, shareContent,
                AppSystem.getInstance().getAPPName());
        iShare.setShareContentMap(shareUrl, shareTitle, shareMap, "", shareContent,
                AppSystem.getInstance().getAPPName(), qrLocUrl, 1, 2);
        iShare.startShare2Friend(shareType);
    }

    /**
     * Fills five fixed keys, 2000 to 2004, with the content argument only, so sharePic puts the
     * local file path under each key.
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

    //保存图片的路径和名称
    private void saveImage(Bitmap bitmap) {
        Random random = new Random();
        // 使用当前时间戳拼接一个唯一的文件名
        String fileName = "JPEG_" + System.currentTimeMillis() + random.nextInt(0x0000FFFF) + ".jpg";
        File appDir = new File(Constants.CACHE_THUMB_PIC);
        // If the folder is missing and cannot be created, the method returns silently, leaving
        // qrLocUrl unchanged.
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                return;
            }
        }
        File file = new File(appDir, fileName);
        // The path is recorded before writing. A failed write is printed and ends here, with no
        // gallery or share step; the stream is closed either way.
        qrLocUrl = file.getAbsolutePath();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // On the save path the file goes to the media scanner and a toast names the folder. On the
        // share path sharePic gets the stored shareType and reads the qrLocUrl set above.
        if (!isForShare) {
            galleryAddPic(qrLocUrl);
            BaseToastV.getInstance(this).showToastShort("图片以保存到" + Constants.CACHE_THUMB_PIC);
        } else
            sharePic(shareType);
    }

    // 把文件插入到系统图库
    private void galleryAddPic(String qrLocUrl) {
        // The scan broadcast with a file URI asks the media scanner to index this one file, so
        // gallery apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(qrLocUrl);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void toShare(int shareType) {
        // Works the same way as in UserGroupInviteChannelActivity: a missing share implementation
        // ends the share silently, and the invite link is both share URL and share text.
        IShareSingle iShare = (IShareSingle) ImplerControl.getInstance().getImpl("share", "IShareSingle", null);
        if (iShare == null) {
            return;
        }
        iShare.setContext(this);
        String shareTargetUrl = HttpUtils.getShareInviteUrl(urlShare, ParamsUtils.getAppId(), groupId,
                ParamsUtils.getOrgId(), ParamsUtils.getUserId(), AppSystem.getInstance().getAppId());
        String shareContent = groupName + "邀请你加入";
        HashMap<Integer, String> shareMap = executeGetShareContent(shareTargetUrl, shareContent, shareTargetUrl,
                AppSystem.getInstance().getAPPName());
        iShare.setShareContentMap(shareTargetUrl, shareContent, shareMap, "", shareTargetUrl,
                AppSystem.getInstance().getAPPName(), "", 1, 1);
        iShare.startShare2Friend(shareType);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
