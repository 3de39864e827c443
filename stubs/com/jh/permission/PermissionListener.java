package com.jh.permission;

import java.util.List;

/** Stand-in for the maker's permission callback. */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
