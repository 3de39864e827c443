package com.jh.precisecontrolinterface.interfaces;

import android.content.Context;

/** Interface of the patrol component (not in this repo): its store picker. */
public interface IPatrolInspectInterface {
    void toChangeStoreActivity(Context context, String a, String b, String c, int from, String businessType, boolean single);
}
