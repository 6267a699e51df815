/*
 * Checks how DateUtils and CalendarUtils build date texts and step CalendarData by one day,
 * covering month ends, leap years and rejected input.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvavia.rtb.adapter.CalendarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;

/** Date-range texts and calendar steps as the order and report screens build them. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeTest {

    @Test
    public void pickerRangeAcrossMonthsIsPaddedAndJoined() {
        // The string overload pads month and day to two digits, as the int overload does below.
        String start = DateUtils.formatDate("2018", "3", "28");
        String end = DateUtils.formatDate(2018, 4, 5);
        assertEquals("2018-03-28~2018-04-05", DateUtils.formatRange(start, end));
    }

    @Test
    public void nextDayAfterMonthEndStartsTheNextMonthOnTheNextWeekday() {
        // 2018-04-01 is a Sunday, so week 0 stands for Sunday in CalendarData.
        CalendarData next = CalendarUtils.getNextDay(new CalendarData(2018, 3, 31)); // a Saturday
        assertEquals(2018, next.year);
        assertEquals(4, next.month);
        assertEquals(1, next.day);
        assertEquals(0, next.week);
    }

    @Test
    public void previousDayOfMarchFirstDependsOnLeapYear() {
        // 2018 is not a leap year, so the day before March 1 is February 28; in 2020 it is
        // February 29.
        assertEquals(28, CalendarUtils.getPreviousDay(new CalendarData(2018, 3, 1)).day);
        assertEquals(29, CalendarUtils.getPreviousDay(new CalendarData(2020, 3, 1)).day);
    }

    @Test
    public void cardEndDateIsWrittenInChineseAndBadTextThrows() throws Exception {
        // The single-string overload needs yyyy-MM-dd; text without hyphens throws ParseException
        // instead of returning a value.
        assertEquals("2018年08月01日", DateUtils.formatDate("2018-08-01"));
        boolean thrown = false;
        try {
            DateUtils.formatDate("20180801");
        } catch (ParseException e) {
            thrown = true;
        }
        assertTrue(thrown);
    }
}
