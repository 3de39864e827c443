package com.jh.fragment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's base activity. */
public class JHBaseActivity extends FragmentActivity {
    public void showToast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
