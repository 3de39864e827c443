package com.jh.qgp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the maker's confirm dialog: the message that setMsgToTip writes, 取消 and 确定;
 * 确定 calls onSureClick.
 */
public abstract class TipDialog {
    private final Context context;

    public TipDialog(Context context) {
        this.context = context;
    }

    public abstract void onSureClick();

    /** Writes the question into the dialog's message view. */
    public abstract void setMsgToTip(TextView tipView);

    public void show() {
        TextView message = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setMsgToTip(message);
        new AlertDialog.Builder(context).setView(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onSureClick())
                .show();
    }
}
