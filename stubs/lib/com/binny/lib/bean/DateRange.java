/*
 * Stand-in for the com.binny.lib date-range picker, written for this project: no published artifact
 * holds these classes. A picked range, start day not after end day.
 */
package com.binny.lib.bean;

public class DateRange {

    private final DateBean.Day startDay;
    private final DateBean.Day endDay;

    public DateRange(DateBean.Day startDay, DateBean.Day endDay) {
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public DateBean.Day getStartDay() {
        return startDay;
    }

    public DateBean.Day getEndDay() {
        return endDay;
    }
}
