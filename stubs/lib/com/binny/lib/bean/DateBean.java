/*
 * Stand-in for the com.binny.lib date-range picker, written for this project: no published artifact
 * holds these classes. Holds the Day bean of one calendar day.
 */
package com.binny.lib.bean;

import java.util.Calendar;

public final class DateBean {

    private DateBean() {
    }

    /** One calendar day; year, month (1-12) and day of month as decimal text without padding. */
    public static class Day {
        private final int year;
        private final int month;
        private final int day;

        public Day(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public String getYear() {
            return String.valueOf(year);
        }

        public String getMonth() {
            return String.valueOf(month);
        }

        public String getDay() {
            return String.valueOf(day);
        }

        /** Day of the week: 0 for Sunday up to 6 for Saturday. */
        public int getWeek() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }
    }
}
