package com.jh.fragment;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the maker's base fragment activity: a loading dialog, and registerListener for
 * subclasses to call themselves (the base never calls it).
 */
public class JHFragmentActivity extends FragmentActivity {
    private ProgressDialog loading;

    public void registerListener() {
    }

    public void showLoading(String message) {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
