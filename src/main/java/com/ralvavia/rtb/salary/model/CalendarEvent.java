package com.ralvavia.rtb.salary.model;

import org.joda.time.LocalDate;

/**
 * EventBus message posted by the salary calendar when another day is selected. action names what
 * happened ("update"), localDate is the selected day.
 */
public class CalendarEvent {
    private final String action;
    private LocalDate localDate;

    public CalendarEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }
}
