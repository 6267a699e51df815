package com.ralvavia.rtb.adapter;

import com.ralvavia.rtb.util.CalendarUtils;

/**
 * 月历中的一天
 * month runs 1 to 12 and week 0 (Sunday) to 6. The flags mark days of the neighbouring months
 * that fill the grid.
 */
public class CalendarData {
    public int year;
    public int month;
    public int day;
    public int week;
    public boolean isLastMonthDay;
    public boolean isNextMonthDay;

    /** Fields are filled in by the caller. */
    public CalendarData() {
    }

    /** A real date; its weekday is worked out here. */
    public CalendarData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = CalendarUtils.getDayOfWeek(this);
    }
}
