package com.jh.fragment;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's base fragment activity. */
public class JHBaseFragmentActivity extends FragmentActivity {
}
