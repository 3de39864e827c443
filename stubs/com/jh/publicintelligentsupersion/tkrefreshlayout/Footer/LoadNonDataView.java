package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the maker's "nothing more" footer. */
public class LoadNonDataView extends TextView {
    public LoadNonDataView(Context context) {
        super(context);
        setText("没有更多了");
    }
}
