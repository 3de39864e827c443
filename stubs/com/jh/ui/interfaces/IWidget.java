package com.jh.ui.interfaces;

import android.view.View;

/** Stand-in for the maker's title-bar part. */
public interface IWidget {
    void setVisible(int visibility);

    void setOnJHClickListener(View.OnClickListener listener);

    /** The maker's default action for the part (1: go back); the host's own listener wins. */
    void setOnDefaultClickListener(int action);
}
