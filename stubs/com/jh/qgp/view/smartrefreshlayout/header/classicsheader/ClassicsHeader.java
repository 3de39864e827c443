package com.jh.qgp.view.smartrefreshlayout.header.classicsheader;

import android.content.Context;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshHeader;

/** Stand-in for the maker's classic refresh header (the stand-in layout draws no header). */
public class ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
    }
}
