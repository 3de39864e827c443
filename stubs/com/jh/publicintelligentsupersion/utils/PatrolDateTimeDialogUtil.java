package com.jh.publicintelligentsupersion.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the maker's date picker: a DatePickerDialog held to the range, opened on the
 * default date; the pick goes to the listener as yyyy-MM-dd.
 */
public class PatrolDateTimeDialogUtil {
    public void showPatrolPow(Context context, OnDateTimeChoiceListener listener, PatrolDateTime dateTime, int colorRes) {
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(dateTime.getDefaultChoiceTime());
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> listener.onDateChoice(
                new DataString(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day))),
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(dateTime.getMinChoiceTime());
        dialog.getDatePicker().setMaxDate(dateTime.getMaxChoiceTime());
        dialog.show();
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(colorRes));
    }
}
