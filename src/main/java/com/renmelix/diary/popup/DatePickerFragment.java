/*
 * Builds the platform date dialog with itself as listener, then on a pick merges the chosen day
 * with the time of day held in its arguments and hands the result to the hosting activity. The
 * arguments must be set before a date is picked, since requireArguments throws without them; a
 * missing key reads as 0.
 */
package com.renmelix.diary.popup;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog opened on today. The picked day, with the time of day given in the
 * arguments (key_hour, key_minute, key_second, key_millisecond), goes to the activity's
 * IDateChangedCallback.onDateSelected.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String KEY_HOUR = "key_hour";
    private static final String KEY_MINUTE = "key_minute";
    private static final String KEY_SECOND = "key_second";
    private static final String KEY_MILLISECOND = "key_millisecond";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Calendar months are zero-based, as DatePickerDialog expects, so the values pass through
        // unchanged.
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Bundle arguments = requireArguments();
        Calendar calendar = Calendar.getInstance();
        // This set leaves the milliseconds from getInstance in place, so the separate MILLISECOND
        // set below is needed to keep the clock's current milliseconds out of the Date.
        calendar.set(year, month, dayOfMonth, arguments.getInt(KEY_HOUR), arguments.getInt(KEY_MINUTE),
                arguments.getInt(KEY_SECOND));
        calendar.set(Calendar.MILLISECOND, arguments.getInt(KEY_MILLISECOND));
        // An activity that does not implement the callback gets nothing, and the pick is dropped.
        if (getActivity() instanceof IDateChangedCallback) {
            ((IDateChangedCallback) getActivity()).onDateSelected(calendar.getTime());
        }
    }

    /**
     * Implemented by the activity that shows the picker.
     */
    public interface IDateChangedCallback {
        void onDateSelected(Date date);
    }
}
