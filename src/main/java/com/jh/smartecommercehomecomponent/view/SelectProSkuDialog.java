/*
 * Base class for dialogs placed at the bottom of the screen, full width and as tall as their
 * content. Subclasses supply the layout id and bind the views. onCreate inflates the layout and
 * sets up the window, and only then calls initView with the inflated view.
 */
package com.jh.smartecommercehomecomponent.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jh.smartecommercehomecomponent.R;

public abstract class SelectProSkuDialog extends Dialog {
    private View view;
    private Context context;

    public SelectProSkuDialog(Context context) {
        super(context, R.style.WheelDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so its size comes from the window attributes set below.
        view = LayoutInflater.from(context).inflate(getLayId(), null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView(view);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the dialog also dismisses it if it is still showing.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses a showing dialog. False is returned for every key, and the superclass
        // handler is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                dismiss();
            }
        }
        return false;
    }
    public abstract int getLayId();
    public abstract void initView(View view);
}
