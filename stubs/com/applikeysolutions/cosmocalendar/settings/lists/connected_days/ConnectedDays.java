/*
 * Stand-in for the outside calendar library (cosmocalendar), written for this project; it is not
 * that library.
 */
package com.applikeysolutions.cosmocalendar.settings.lists.connected_days;

import java.util.Set;

/**
 * A set of days (any time within each day, in milliseconds) marked together in one colour.
 */
public class ConnectedDays {

    private final Set<Long> days;
    private final int textColor;

    public ConnectedDays(Set<Long> days, int textColor) {
        this.days = days;
        this.textColor = textColor;
    }

    public Set<Long> getDays() {
        return days;
    }

    public int getTextColor() {
        return textColor;
    }
}
