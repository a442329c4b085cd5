/*
 * Stand-in for the outside calendar library (cosmocalendar), written for this project; it is not
 * that library.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.BaseSelectionManager;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDaysManager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar built from plain views: a header with previous/next buttons and the month
 * title, a row of week-day titles and six week rows of day cells. Each day cell is a TextView whose
 * text is the day number and whose tag is its {@link Day}; tapping it hands the Day to the
 * selection manager's toggleDay. Days in a connected-day set are drawn in that set's colour with
 * the connected-day icon, tinted the same, above or below the number.
 */
public class CalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    /** setConnectedDayIconPosition value that puts the icon above the number; any other, below. */
    private static final int ICON_POSITION_TOP = 0;

    private final ConnectedDaysManager connectedDaysManager = new ConnectedDaysManager();
    /** First day of the shown month, at midnight. */
    private final Calendar shownMonth;
    private final ImageView previousMonthView;
    private final ImageView nextMonthView;
    private final TextView monthTitleView;
    private final TextView[] weekDayTitleViews = new TextView[DAYS_IN_WEEK];
    private final TextView[] dayViews = new TextView[WEEKS * DAYS_IN_WEEK];

    private BaseSelectionManager selectionManager = new SingleSelectionManager();
    private int calendarOrientation;
    private int selectionType;

    private int dayTextColor = Color.BLACK;
    private int weekendDayTextColor = Color.BLACK;
    private int weekDayTitleTextColor = Color.GRAY;
    private int monthTextColor = Color.BLACK;
    private int currentDayTextColor = Color.BLACK;
    private int selectedDayBackgroundColor = Color.LTGRAY;
    private int selectedDayTextColor = Color.BLACK;
    private int currentDayIconRes;
    private int connectedDayIconRes;
    private int connectedDayIconPosition = ICON_POSITION_TOP + 1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        shownMonth = Calendar.getInstance();
        clearTime(shownMonth);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);

        int buttonSize = dp(40);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousMonthView = new ImageView(context);
        previousMonthView.setContentDescription("Previous month");
        previousMonthView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        previousMonthView.setOnClickListener(v -> showMonth(-1));
        header.addView(previousMonthView, new LayoutParams(buttonSize, buttonSize));
        monthTitleView = new TextView(context);
        monthTitleView.setGravity(Gravity.CENTER);
        monthTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        header.addView(monthTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        nextMonthView = new ImageView(context);
        nextMonthView.setContentDescription("Next month");
        nextMonthView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        nextMonthView.setOnClickListener(v -> showMonth(1));
        header.addView(nextMonthView, new LayoutParams(buttonSize, buttonSize));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekDayTitles = new LinearLayout(context);
        weekDayTitles.setOrientation(HORIZONTAL);
        String[] shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int firstDayOfWeek = shownMonth.getFirstDayOfWeek();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(shortWeekdays[(firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1]);
            weekDayTitleViews[i] = title;
            weekDayTitles.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDayTitles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        OnClickListener dayClickListener = this::onDayClicked;
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight(dp(36));
                cell.setOnClickListener(dayClickListener);
                dayViews[week * DAYS_IN_WEEK + i] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }

        render();
    }

    /** Kept for the callers; months are paged with the previous/next buttons either way. */
    public void setCalendarOrientation(int orientation) {
        // The library's CalendarView switches its month list between vertical scrolling and
        // horizontal paging on this value; this stub only stores it and never reads it back.
        calendarOrientation = orientation;
    }

    /** Kept for the callers; what a tap selects is up to the selection manager. */
    public void setSelectionType(int selectionType) {
        // In the library this picks a matching selection manager (such as single, multiple or
        // range selection); this stub only stores the value, so taps keep going to the manager
        // last given to setSelectionManager, or to the built-in single-day one.
        this.selectionType = selectionType;
    }

    public void setSelectionManager(BaseSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
        render();
    }

    public void setCalendarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setDayTextColor(int color) {
        dayTextColor = color;
        render();
    }

    public void setWeekendDayTextColor(int color) {
        weekendDayTextColor = color;
        render();
    }

    public void setWeekDayTitleTextColor(int color) {
        weekDayTitleTextColor = color;
        render();
    }

    public void setMonthTextColor(int color) {
        monthTextColor = color;
        render();
    }

    public void setCurrentDayTextColor(int color) {
        currentDayTextColor = color;
        render();
    }

    public void setSelectedDayBackgroundColor(int color) {
        selectedDayBackgroundColor = color;
        render();
    }

    public void setSelectedDayTextColor(int color) {
        selectedDayTextColor = color;
        render();
    }

    /** Drawable behind today's number; 0 draws none. */
    public void setCurrentDayIconRes(int drawableRes) {
        currentDayIconRes = drawableRes;
        render();
    }

    /** Drawable marking connected days, tinted with each set's colour; 0 draws none. */
    public void setConnectedDayIconRes(int drawableRes) {
        connectedDayIconRes = drawableRes;
        render();
    }

    /** 0 puts the connected-day icon above the day number; any other value puts it below. */
    public void setConnectedDayIconPosition(int position) {
        connectedDayIconPosition = position;
        render();
    }

    public void setPreviousMonthIconRes(int drawableRes) {
        previousMonthView.setImageResource(drawableRes);
    }

    public void setNextMonthIconRes(int drawableRes) {
        nextMonthView.setImageResource(drawableRes);
    }

    public ConnectedDaysManager getConnectedDaysManager() {
        return connectedDaysManager;
    }

    public void addConnectedDays(ConnectedDays connectedDays) {
        connectedDaysManager.addConnectedDays(connectedDays);
    }

    /** Redraws the shown month with the current settings, selection and connected days. */
    public void update() {
        render();
    }

    private void showMonth(int monthDelta) {
        shownMonth.add(Calendar.MONTH, monthDelta);
        render();
    }

    private void onDayClicked(View cell) {
        Object tag = cell.getTag();
        if (tag instanceof Day && selectionManager != null) {
            selectionManager.toggleDay((Day) tag);
            render();
        }
    }

    private void render() {
        monthTitleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        monthTitleView.setTextColor(monthTextColor);
        for (TextView title : weekDayTitleViews) {
            title.setTextColor(weekDayTitleTextColor);
        }

        Calendar today = Calendar.getInstance();
        clearTime(today);
        int leadingBlanks = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int daysInMonth = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar = (Calendar) shownMonth.clone();

        for (int i = 0; i < dayViews.length; i++) {
            TextView cell = dayViews[i];
            int dayOfMonth = i - leadingBlanks + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackground(null);
                cell.setCompoundDrawables(null, null, null, null);
                continue;
            }
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Day day = new Day(calendar);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);

            boolean isToday = day.getCalendar().getTimeInMillis() == today.getTimeInMillis();
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            boolean isWeekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
            boolean isSelected = selectionManager != null && selectionManager.isDaySelected(day);
            ConnectedDays connectedDays = connectedDaysManager.getConnectedDays(day);

            int textColor = isWeekend ? weekendDayTextColor : dayTextColor;
            if (isToday) {
                textColor = currentDayTextColor;
            }
            if (connectedDays != null) {
                textColor = connectedDays.getTextColor();
            }
            if (isSelected) {
                textColor = selectedDayTextColor;
                cell.setBackgroundColor(selectedDayBackgroundColor);
            } else if (isToday && currentDayIconRes != 0) {
                cell.setBackgroundResource(currentDayIconRes);
            } else {
                cell.setBackground(null);
            }
            cell.setTextColor(textColor);

            Drawable mark = null;
            if (connectedDays != null && connectedDayIconRes != 0) {
                mark = getContext().getDrawable(connectedDayIconRes).mutate();
                mark.setTint(connectedDays.getTextColor());
                // A small bar, so the day number stays readable in its cell.
                mark.setBounds(0, 0, dp(16), dp(4));
            }
            if (connectedDayIconPosition == ICON_POSITION_TOP) {
                cell.setCompoundDrawables(null, mark, null, null);
            } else {
                cell.setCompoundDrawables(null, null, null, mark);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The manager used until the app sets its own: one day at a time, a second tap clears it. */
    private static class SingleSelectionManager extends BaseSelectionManager {

        private Day selectedDay;

        @Override
        public void toggleDay(Day day) {
            selectedDay = day.equals(selectedDay) ? null : day;
        }

        @Override
        public boolean isDaySelected(Day day) {
            return day.equals(selectedDay);
        }

        @Override
        public void clearSelections() {
            selectedDay = null;
        }
    }
}
