package com.jh.basic;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Stand-in for the maker's base view model. */
public class SmartBaseViewModel extends AndroidViewModel {
    public SmartBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
