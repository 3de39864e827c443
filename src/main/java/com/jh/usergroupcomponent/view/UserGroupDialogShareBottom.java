package com.jh.usergroupcomponent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.usergroupcomponent.R;

/**
 * Bottom share sheet. It shares nothing itself: it reports the chosen target to the listener as an
 * int code, then dismisses.
 */
public class UserGroupDialogShareBottom extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private ImageView mIvWX, mIvQQ, mIvCicle;


    private View mView;
    private TextView cancleTv;

    /**
     * Only this constructor sets the listener. With any other constructor, item taps just dismiss
     * the sheet.
     */
    public UserGroupDialogShareBottom(Activity context, OnShareItemClickListener onShareItemClickListener) {
        this(context, "");
        this.mContext = context;
        this.onShareItemClickListener = onShareItemClickListener;
    }


    /**
     * The theme is always R.style.UGShareDialog here.
     */
    public UserGroupDialogShareBottom(Activity context, String themeId) {
        super(context, R.style.UGShareDialog);
        this.mContext = context;
    }

    /**
     * Creates a dialog window that uses the given theme.
     *
     * @param context     the activity in which the dialog should run
     * @param themeResId  a style resource describing the theme to use for the
     *                    window, or {@code 0} to use the default dialog theme
     * @param shareBottom unused
     */
    public UserGroupDialogShareBottom(Activity context, int themeResId, String shareBottom) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code cancelable} parameter indicates whether the dialog is
     * cancelable by default.
     *
     * @param context         the activity in which the dialog should run
     * @param cancelable      whether the dialog is cancelable by default
     * @param cancelListener  called when the dialog is canceled
     */
    protected UserGroupDialogShareBottom(Activity context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since findViewById searches this content.
        this.setContentView(R.layout.ug_ori_share_bottom_dialog_layout);
        // Outside taps do not close the sheet. Only an item, the cancel text or the back key
        // closes it.
        this.setCanceledOnTouchOutside(false);
        initView();
        setLocation();
    }

    /**
     * Pins the sheet to the bottom edge at the full display width in pixels, taken from the
     * activity's window manager. The height is left as the layout and theme give it.
     */
    private void setLocation() {
        getWindow().setWindowAnimations(R.style.shareDialogWindowAnim);  //添加动画
        WindowManager mainWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMatrics = new DisplayMetrics();
        mainWindowManager.getDefaultDisplay().getMetrics(displayMatrics);
        int screenWidth = displayMatrics.widthPixels;
        int screenHeight = displayMatrics.heightPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = screenWidth;
        getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        mIvWX = findViewById(R.id.pm_iv_wx);
        mIvQQ = findViewById(R.id.pm_iv_qq);
        mIvCicle = findViewById(R.id.pm_iv_cicle);
        cancleTv = findViewById(R.id.cancleTv);

        mIvWX.setOnClickListener(this);
        mIvQQ.setOnClickListener(this);
        mIvCicle.setOnClickListener(this);
        cancleTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Codes passed to the listener: mIvWX is 1, mIvQQ is 0, mIvCicle is 2. Callers depend on
        // these numbers. The listener runs before dismiss.
        if (v == mIvWX) {
            if (onShareItemClickListener != null) {
                onShareItemClickListener.onShareItemClick(1);
            }
            dismiss();
        } else if (v == mIvQQ) {
            if (onShareItemClickListener != null) {
                onShareItemClickListener.onShareItemClick(0);
            }
            dismiss();
        } else if (v == mIvCicle) {
            if (onShareItemClickListener != null) {
                onShareItemClickListener.onShareItemClick(2);
            }
            dismiss();
        } else if (v == cancleTv) {
            dismiss();
        }
    }


    /**
     * The title, description and URL are only stored here for callers; this class never reads them
     * itself.
     */
    private String shareTitle;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    private String shareDes;

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * items is 0, 1 or 2, as mapped in onClick.
     */
    public interface OnShareItemClickListener {
        void onShareItemClick(int items);
    }

    OnShareItemClickListener onShareItemClickListener;
}
