package com.jh.basic;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Stand-in for the maker's base view model. */
public class SmartBaseViewModel extends AndroidViewModel {
    public SmartBaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void showToast(Context context, String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** A refused (401) request is told as a sign-in that ran out rather than the bare message. */
    public void showToast(Context context, String msg, Integer code) {
        showToast(context, code != null && code == 401 ? "登录已失效，请重新登录" : msg);
    }
}
