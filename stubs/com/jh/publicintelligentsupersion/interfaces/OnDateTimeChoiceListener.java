package com.jh.publicintelligentsupersion.interfaces;

import com.jh.publicintelligentsupersion.model.DataString;

/** Stand-in for the maker's date picker callback. */
public interface OnDateTimeChoiceListener {
    void onDateChoice(DataString dataString);
}
