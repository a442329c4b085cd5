/*
 * Stand-in for the outside calendar library (cosmocalendar), written for this project; it is not
 * that library.
 */
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

/**
 * Decides what a tap on a day does: the calendar view hands every tapped Day to toggleDay and asks
 * isDaySelected when it draws a day.
 */
public abstract class BaseSelectionManager {

    /** Called with the day the user tapped. */
    public abstract void toggleDay(Day day);

    /** Whether the day is drawn in the selected-day colours. */
    public abstract boolean isDaySelected(Day day);

    /** Forgets every selected day. */
    public abstract void clearSelections();
}
