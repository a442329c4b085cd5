/*
 * Stand-in for the outside calendar library (cosmocalendar), written for this project; it is not
 * that library.
 */
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

/**
 * One day of the calendar: a Calendar set to midnight (default time zone) of that day.
 */
public class Day {

    private final Calendar calendar;

    /** Keeps a copy of the given calendar with the time of day cleared. */
    public Day(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        this.calendar.set(Calendar.HOUR_OF_DAY, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        this.calendar.set(Calendar.MILLISECOND, 0);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Day
                && ((Day) other).calendar.getTimeInMillis() == calendar.getTimeInMillis();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(calendar.getTimeInMillis()).hashCode();
    }
}
