/*
 * Stand-in for the outside calendar library (cosmocalendar), written for this project; it is not
 * that library.
 */
package com.applikeysolutions.cosmocalendar.settings.lists.connected_days;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The connected-day sets of one calendar view, in the order they were added. A day that is in
 * several sets takes the colour of the set added last.
 */
public class ConnectedDaysManager {

    private final List<ConnectedDays> connectedDaysList = new ArrayList<>();

    /** Replaces every set with the given ones; null leaves none. */
    public void setConnectedDaysList(List<ConnectedDays> list) {
        connectedDaysList.clear();
        if (list != null) {
            connectedDaysList.addAll(list);
        }
    }

    public void addConnectedDays(ConnectedDays connectedDays) {
        connectedDaysList.add(connectedDays);
    }

    /** The last added set holding a time within the given day, or null when none does. */
    public ConnectedDays getConnectedDays(Day day) {
        Calendar dayCalendar = day.getCalendar();
        Calendar calendar = Calendar.getInstance();
        for (int i = connectedDaysList.size() - 1; i >= 0; i--) {
            ConnectedDays connectedDays = connectedDaysList.get(i);
            for (Long millis : connectedDays.getDays()) {
                calendar.setTimeInMillis(millis);
                if (calendar.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR)
                        && calendar.get(Calendar.DAY_OF_YEAR) == dayCalendar.get(Calendar.DAY_OF_YEAR)) {
                    return connectedDays;
                }
            }
        }
        return null;
    }
}
