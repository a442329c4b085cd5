/*
 * Shows a month calendar in a full-screen dimmed dialog and hands the tapped day back to the
 * search screen. onCreate styles the calendar and resets its connected-day marks. It then installs
 * a selection manager that passes the tapped day's date to the host SearchActivity and closes the
 * dialog. Taps on the top and bottom spacer areas also close it.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.BaseSelectionManager;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.renmelix.diary.R;
import com.renmelix.diary.activity.SearchActivity;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class CalendarDialog extends DimmedDialog {

    /**
     * Host activity, which must be a SearchActivity: a day tap casts it to that type and would
     * otherwise throw ClassCastException.
     */
    Activity mActivity;
    CalendarView calendarView;

    public CalendarDialog(Activity activity, int contentViewId) {
        super(activity, contentViewId);
        mActivity = activity;
    }

    public CalendarDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout set by DimmedDialog.onCreate, so the view lookups below search this
        // calendar layout.
        setContentView(R.layout.popup_dialog_calendar);

        calendarView = findViewById(R.id.calendarView);

        calendarView.setCalendarOrientation(0);
        // Selection is handled by the custom selection manager below
        calendarView.setSelectionType(3);
        calendarView.setCalendarBackgroundColor(Color.TRANSPARENT);

        calendarView.setWeekendDayTextColor(mActivity.getResources().getColor(R.color.calendarColorPink));
        calendarView.setDayTextColor(mActivity.getResources().getColor(R.color.calendarColorPink));
        calendarView.setWeekDayTitleTextColor(mActivity.getResources().getColor(R.color.calendarColorPurple));
        calendarView.setMonthTextColor(mActivity.getResources().getColor(R.color.calendarColorGray));
        calendarView.setCurrentDayTextColor(mActivity.getResources().getColor(R.color.calendarColorYellow));

        calendarView.setCurrentDayIconRes(0);
        calendarView.setConnectedDayIconRes(R.drawable.rounded_rect);
        calendarView.setPreviousMonthIconRes(R.drawable.previous_month);
        calendarView.setNextMonthIconRes(R.drawable.next_month);

        // The set starts empty, so the connected-day group added below marks no days.
        TreeSet<Long> days = new TreeSet<>();
        ConnectedDays connectedDays = new ConnectedDays(days, mActivity.getResources().getColor(R.color.calendarColorPink));

        calendarView.getConnectedDaysManager().setConnectedDaysList(null);
        calendarView.addConnectedDays(connectedDays);
        // Redraws once the colors, icons and connected days above are all set.
        calendarView.update();

        calendarView.setSelectionManager(new BaseSelectionManager() {

            // Called when a day is tapped. The date goes straight to the activity and the dialog
            // closes, so no selection is ever kept.
            @Override
            public void toggleDay(Day day) {
                Date date = day.getCalendar().getTime();
                ((SearchActivity) mActivity).setDate(date);
                dismiss();
            }

            @Override
            public boolean isDaySelected(Day day) {
                // Always false, so no day is drawn as selected, even right after a tap.
                return false;
            }

            @Override
            public void clearSelections() {

            }
        });

        ConstraintLayout spaceTopLayout = findViewById(R.id.spaceTop);
        ConstraintLayout spaceBotLayout = findViewById(R.id.spaceBot);

        // One listener is shared by both spacer areas, so tapping outside the calendar content
        // dismisses the dialog.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        spaceTopLayout.setOnClickListener(closeListener);
        spaceBotLayout.setOnClickListener(closeListener);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
