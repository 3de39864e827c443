package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the maker's toast. */
public class BaseToast {
    private final Toast toast;

    private BaseToast(Context context, String message) {
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static BaseToast getInstance(Context context, String message) {
        return new BaseToast(context, message);
    }

    public void show() {
        toast.show();
    }
}
