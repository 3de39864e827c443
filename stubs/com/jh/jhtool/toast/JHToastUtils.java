package com.jh.jhtool.toast;

import android.widget.Toast;

import com.jh.common.app.application.AppSystem;

/** Stand-in for the maker's toast helper. */
public class JHToastUtils {
    public static void showShortToast(String message) {
        Toast.makeText(AppSystem.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
