package com.jh.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's permission helper: granted permissions go straight to onGranted; the
 * missing ones are asked for from the system and reported to onDenied, so the user taps again
 * once they have been granted.
 */
public class JHPermission {
    private final Context context;

    private JHPermission(Context context) {
        this.context = context;
    }

    public static JHPermission getInstance(Context context) {
        return new JHPermission(context);
    }

    public void request(PermissionOptions options, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
        listener.onDenied(missing);
    }
}
