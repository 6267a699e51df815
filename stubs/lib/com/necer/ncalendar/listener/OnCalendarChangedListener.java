/*
 * Stand-in for NCalendar's OnCalendarChangedListener, written for this project: NCalendar is not
 * served by any reachable registry. Told the date the calendar has selected.
 */
package com.necer.ncalendar.listener;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChanged(LocalDate date);
}
