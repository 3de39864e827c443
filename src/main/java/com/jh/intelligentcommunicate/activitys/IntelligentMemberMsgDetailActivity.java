/*
 * Loads one member message, identified by the shipId extra, and shows its title, its content and
 * its first attachment when it has one. Tapping the attachment opens an image viewer right away
 * for type "2". For other types it first requests storage permission, then opens a copy already
 * saved at a computed local path or offers to download one through AttachPreviewUtils. The
 * download reports back through downloadComplete and downloadFail. Those callbacks read attachType
 * and mLocalUrl, which openAdjunct sets, so a download result is handled with the values from the
 * most recent tap.
 */
package com.jh.intelligentcommunicate.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetMemberDetailRes;
import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgDetailView;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberMsgDetailPresenter;
import com.jh.intelligentcommunicate.utils.AttachPreviewUtils;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.utils.DensityUtil;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 会员消息详情
 */
public class IntelligentMemberMsgDetailActivity extends JHFragmentActivity implements IIntelligentMemberMsgDetailView, View.OnClickListener, IDownloadFileCallback {
    private JHTitleBar intelligent_title;
    private TextView intelligent_tv_msg_title;
    private TextView intelligent_tv_msg_content;
    private TextView intelligent_tv_adjunct_name;
    private TextView intelligent_tv_adjunct_size;
    private ConstraintLayout intelligent_ctl_adjunct_content, intelligent_ctl_adjunct;
    private AttachPreviewUtils intelligent_fl_upload;
    private PbStateView placeHolder;

    private IntelligentMemberMsgDetailPresenter presenter;
    /**
     * Comes from the launching intent; it is passed to the presenter and its last dash-separated
     * part becomes part of the local file name.
     */
    private String shipId;
    private ProgressDialog dialog;
    /**
     * Folder for saved attachments, ending in a slash so file names can be appended directly; set
     * to an empty string when external storage is not mounted.
     */
    private String imageDir;
    /**
     * Only the first attachment of the loaded message is kept; it stays null until a detail with
     * attachments arrives, and openAdjunct returns early while it is null.
     */
    private GetMemberDetailRes.DataDTO.AttachListDTO attachListDTO;
    private String attachType;
    private String attachLink;
    private String attachName;
    /**
     * Recomputed on each tap; the download dialog and downloadFail read it afterwards.
     */
    private String mLocalUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_msg_detail);
        initView();
        initData();
        initEvent();
        fillData();
    }

    /**
     * shipId reaches this screen only through this extra.
     */
    public static void startActivity(Context context, String shipId) {
        Intent intent = new Intent(context, IntelligentMemberMsgDetailActivity.class);
        intent.putExtra("shipId", shipId);
        context.startActivity(intent);
    }

    private void initView() {
        intelligent_title = findViewById(R.id.intelligent_title);
        intelligent_tv_msg_title = findViewById(R.id.intelligent_tv_msg_title);
        intelligent_tv_msg_content = findViewById(R.id.intelligent_tv_msg_content);
        intelligent_tv_adjunct_name = findViewById(R.id.intelligent_tv_adjunct_name);
        intelligent_tv_adjunct_size = findViewById(R.id.intelligent_tv_adjunct_size);
        intelligent_ctl_adjunct_content = findViewById(R.id.intelligent_ctl_adjunct_content);
        intelligent_ctl_adjunct = findViewById(R.id.intelligent_ctl_adjunct);
        placeHolder = findViewById(R.id.intelligent_state);
        intelligent_fl_upload = findViewById(R.id.intelligent_fl_upload);
    }

    private void initData() {
        shipId = getIntent().getStringExtra("shipId");
        intelligent_title.setTitleText("消息详情");
        presenter = new IntelligentMemberMsgDetailPresenter(this);
        presenter.setShipId(shipId);
        dialog = ProgressDialogUtils.getDialog(IntelligentMemberMsgDetailActivity.this, "加载中...");
        // mkdir creates just the final jhAttach folder, directly under the external storage root.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            imageDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/jhAttach/";
            File tempImageDir = new File(imageDir);
            if (!tempImageDir.exists()) {
                tempImageDir.mkdir();
            }
        } else {
            imageDir = "";
        }
    }

    private void initEvent() {
        intelligent_title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        intelligent_ctl_adjunct.setOnClickListener(this);
        intelligent_fl_upload.setDownloadCallback(this);
    }

    /**
     * The progress dialog is shown before the request, and both detail callbacks dismiss it.
     */
    private void fillData() {
        if (null != dialog) {
            dialog.show();
        }
        //获取消息详情
        presenter.GetMemberMsgDetail();
    }

    /**
     * 打开 附件
     */
    private void openAdjunct() {
        if (attachListDTO == null) return;
        attachType = attachListDTO.getAttachType();
        attachLink = attachListDTO.getAttachLink();
        attachName = attachListDTO.getAttachName();
        // Example: shipId "a-b-c9" and attachName "docs/report.pdf" give imageDir +
        // "c9_report.pdf". With no dash in shipId, lastIndexOf returns -1 and the whole id is
        // used.
        mLocalUrl = imageDir + fileName(shipId.substring(shipId.lastIndexOf("-") + 1)) + "_" + fileName(attachName);
        if (attachType.equals("2")) {
            //图片
            List<String> list = new ArrayList<>();
            // A download link is rewritten into a thumbnail request: "...GetFile?fileURL=x"
            // becomes "...GetImageThumbnail?imgURL=x&width=W&height=H", where W and H are 720 and
            // 1280 dp converted by DensityUtil.dp2px.
            if (attachLink.contains("GetFile?fileURL")) {
                int width = DensityUtil.dp2px(IntelligentMemberMsgDetailActivity.this, 720);
                int height = DensityUtil.dp2px(IntelligentMemberMsgDetailActivity.this, 1280);
                attachLink += "&width=" + width + "&height=" + height;
                attachLink = attachLink.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
            }
            list.add(attachLink);
            // Images are viewed straight from the link, with no permission request and no local
            // copy.
            ImageShowActivity.startViewPic(IntelligentMemberMsgDetailActivity.this, list, 0);
        } else {
            // The other types read and write external storage, so both permissions are requested
            // first; if they are denied, the tap does nothing.
            JHPermission.getInstance(this).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            File attachFile = new File(mLocalUrl);
                            // Any existing file at the local path is treated as a finished
                            // download; neither its size nor its content is checked.
                            if (attachFile.exists()) {
                                if (attachType.equals("3")) {
                                    // Type "3" opens in VideoPreviewWebActivity, and every other
                                    // type opens in FilePreviewWebActivity.
                                    VideoPreviewWebActivity.startActivity(IntelligentMemberMsgDetailActivity.this, mLocalUrl);
                                } else {
                                    startActivity(mLocalUrl);
                                }
                            } else {
                                showDownloadDialog(attachListDTO);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });
        }
    }

    /**
     * Keeps only the last path segment, for example "a/b/c.txt" becomes "c.txt"; null in gives
     * null out.
     */
    private static String fileName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * 显示下载确定弹框
     */
    private void showDownloadDialog(GetMemberDetailRes.DataDTO.AttachListDTO attachListDTO) {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage("预览此文件需要下载，请确定是否下载");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The download view is made visible here and hidden again in both downloadComplete
                // and downloadFail.
                intelligent_fl_upload.setVisibility(View.VISIBLE);
                intelligent_fl_upload.preview(mLocalUrl, attachListDTO.getAttachLink(), attachListDTO.getAttachType());
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Overloads startActivity with a path argument and passes it to FilePreviewWebActivity under
     * the "filePath" key.
     */
    private void startActivity(String localUrl) {
        Intent intent = new Intent(this, FilePreviewWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filePath", localUrl);
        startActivity(intent);
    }

    @Override
    public void downloadComplete(String downloadUrl) {
        intelligent_fl_upload.setVisibility(View.GONE);
        if (attachType.equals("3")) {
            VideoPreviewWebActivity.startActivity(IntelligentMemberMsgDetailActivity.this, downloadUrl);
        } else {
            startActivity(downloadUrl);
        }
    }

    @Override
    public void downloadFail() {
        // The file at the local path is removed so that the exists check in openAdjunct will not
        // treat it as complete on the next tap.
        File deleteFile = new File(mLocalUrl);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        intelligent_fl_upload.setVisibility(View.GONE);
    }

    @Override
    public void getMemberDetailResSuccess(GetMemberDetailRes getMemberDetailRes) {
        if (null != dialog) {
            dialog.dismiss();
        }
        // A null response, an unsuccessful flag or missing data all show the no-data state and
        // leave the content views untouched.
        if (getMemberDetailRes == null || !getMemberDetailRes.isIsSuccess() || getMemberDetailRes.getData() == null) {
            placeHolder.setNoDataShow(false);
            return;
        }
        //展示消息内容，有附件时展示附件
        placeHolder.setDataShow(false);
        intelligent_tv_msg_title.setText(getMemberDetailRes.getData().getTitle());
        intelligent_tv_msg_content.setText(getMemberDetailRes.getData().getContent());
        if (getMemberDetailRes.getData().getAttachList() != null && getMemberDetailRes.getData().getAttachList().size() > 0) {
            intelligent_ctl_adjunct_content.setVisibility(View.VISIBLE);
            // Only the first attachment is shown and can be opened; any later entries are ignored.
            attachListDTO = getMemberDetailRes.getData().getAttachList().get(0);
            intelligent_tv_adjunct_name.setText(attachListDTO.getAttachName());
            intelligent_tv_adjunct_size.setText(attachListDTO.getAttachSize());
        } else {
            intelligent_ctl_adjunct_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMemberDetailResFail(String msg) {
        if (null != dialog) {
            dialog.dismiss();
        }
        // The failure text is not displayed; only the no-data state is shown.
        placeHolder.setNoDataShow(false);
    }

    @Override
    public void onClick(View v) {
        // The whole attachment row is the tap target for opening the attachment.
        if (v.getId() == R.id.intelligent_ctl_adjunct) {
            openAdjunct();
        }
    }
}
