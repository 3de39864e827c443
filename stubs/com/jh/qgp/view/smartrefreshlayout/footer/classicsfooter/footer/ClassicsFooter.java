package com.jh.qgp.view.smartrefreshlayout.footer.classicsfooter.footer;

import android.content.Context;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshFooter;

/** Stand-in for the maker's classic footer (the stand-in layout shows its own footer line). */
public class ClassicsFooter implements RefreshFooter {
    public ClassicsFooter(Context context) {
    }
}
