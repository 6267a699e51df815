/*
 * Immutable value for one calendar date: a year, a month counted from 1 and a day of the month.
 * They are set once in the constructor and only read afterwards.
 */
package com.ralvavia.rtb.calendar;

/**
 * 日历中的一天，月份从 1 开始
 */
public class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
