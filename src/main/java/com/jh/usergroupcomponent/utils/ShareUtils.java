package com.jh.usergroupcomponent.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 分享工具
 */
public class ShareUtils {

    /**
     *
     * 检查安装应用
     * @return 0：未安装 , 1:已安装
     */
    public static int checkInstallApps(Context mContext, String packageName) {
        HashMap<String, Integer> appsInfoMap = new HashMap<String, Integer>();
        // Only apps exposing an image share target are seen, so a package that is installed but
        // has no such activity still yields 0.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("image/*");
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                0);
        if (resolveInfos != null && resolveInfos.size() > 0) {
            appsInfoMap.clear();

            Iterator<ResolveInfo> iterator = resolveInfos.iterator();

            // Several activities from the same package just rewrite the same map entry with 1.
            while (iterator.hasNext()) {
                ResolveInfo info = iterator.next();
                String pkg = info.activityInfo.packageName;
                // 过滤出微信的图标
                if (pkg.equals("com.tencent.mm")) {
                    appsInfoMap.put("com.tencent.mm", 1);
                }
                // 过滤出QQ的图标
                if (pkg.equals("com.tencent.mobileqq")) {
                    appsInfoMap.put("com.tencent.mobileqq", 1);

                }
            }
        }
        // For any other package name, the map lookup returns null and unboxing it throws. The
        // catch then leaves the result at 0 and prints a stack trace.
        int installOrNot = 0;
        try {
            installOrNot = appsInfoMap.get(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installOrNot;
    }
}
