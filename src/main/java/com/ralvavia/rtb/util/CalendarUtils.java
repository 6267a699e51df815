/*
 * Computes calendar facts for CalendarData values (year, month 1–12, day and a week field) and
 * builds lists of days from them. getCalendarGrid takes a month's days from getMonthDays and pads
 * them with neighbouring-month days, which getPreviousDay and getNextDay produce one at a time.
 * splitIntoWeeks then cuts such a list into seven-day rows keyed 0, 1, 2 and so on, and
 * findWeekIndex finds which row holds a given date. Weekdays are numbered 0 for Sunday through 6
 * for Saturday, and today's date comes from the system clock. Some helpers also store their latest
 * result in static fields shared by every caller.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.util.Log;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.CalendarData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarUtils {
    /**
     * getDaysInMonth, getFirstDayWeekday and getDayOfWeek overwrite these static slots with their
     * latest result, so all callers and threads share them.
     */
    private static int daysInMonth;
    private static int firstDayWeekday;
    private static int dayOfWeek;
    static boolean enabled = true;
    static boolean dirty = false;

    /**
     * @param context 根据当前是一周的哪一天生成周日期
     * @return 当前天往后推7天的顺序集合
     */
    public static Map<Integer, String> getWeekStrings(Context context) {
        Log.i("zxfcfdsefsdf", "getWeekString: ");
        // getDayOfWeek yields 0 for Sunday through 6 for Saturday, and that value picks which
        // rotation of names below is used.
        int weekday = getDayOfWeek(getToday()); //获取当前时间是一周中的哪一天
        // LinkedHashMap keeps insertion order, so iteration gives today's name first and the six
        // following days after it. Keys 0–6 are offsets from today, not weekday numbers: on a
        // Wednesday (3), key 0 is Wednesday and key 4 is Sunday.
        Map<Integer, String> weekStrings = new LinkedHashMap<>();
        switch (weekday) {
            case 0:
                weekStrings.put(0, context.getString(R.string.Sunday));
                weekStrings.put(1, context.getString(R.string.Monday));
                weekStrings.put(2, context.getString(R.string.Tuesday));
                weekStrings.put(3, context.getString(R.string.Wednesday));
                weekStrings.put(4, context.getString(R.string.Thursday));
                weekStrings.put(5, context.getString(R.string.Friday));
                weekStrings.put(6, context.getString(R.string.Saturday));
                break;
            case 1:
                weekStrings.put(0, context.getString(R.string.Monday));
                weekStrings.put(1, context.getString(R.string.Tuesday));
                weekStrings.put(2, context.getString(R.string.Wednesday));
                weekStrings.put(3, context.getString(R.string.Thursday));
                weekStrings.put(4, context.getString(R.string.Friday));
                weekStrings.put(5, context.getString(R.string.Saturday));
                weekStrings.put(6, context.getString(R.string.Sunday));
                break;
            case 2:
                weekStrings.put(0, context.getString(R.string.Tuesday));
                weekStrings.put(1, context.getString(R.string.Wednesday));
                weekStrings.put(2, context.getString(R.string.Thursday));
                weekStrings.put(3, context.getString(R.string.Friday));
                weekStrings.put(4, context.getString(R.string.Saturday));
                weekStrings.put(5, context.getString(R.string.Sunday));
                weekStrings.put(6, context.getString(R.string.Monday));
                break;
            case 3:
                weekStrings.put(0, context.getString(R.string.Wednesday));
                weekStrings.put(1, context.getString(R.string.Thursday));
                weekStrings.put(2, context.getString(R.string.Friday));
                weekStrings.put(3, context.getString(R.string.Saturday));
                weekStrings.put(4, context.getString(R.string.Sunday));
                weekStrings.put(5, context.getString(R.string.Monday));
                weekStrings.put(6, context.getString(R.string.Tuesday));
                break;
            case 4:
                weekStrings.put(0, context.getString(R.string.Thursday));
                weekStrings.put(1, context.getString(R.string.Friday));
                weekStrings.put(2, context.getString(R.string.Saturday));
                weekStrings.put(3, context.getString(R.string.Sunday));
                weekStrings.put(4, context.getString(R.string.Monday));
                weekStrings.put(5, context.getString(R.string.Tuesday));
                weekStrings.put(6, context.getString(R.string.Wednesday));
                break;
            case 5:
                weekStrings.put(0, context.getString(R.string.Friday));
                weekStrings.put(1, context.getString(R.string.Saturday));
                weekStrings.put(2, context.getString(R.string.Sunday));
                weekStrings.put(3, context.getString(R.string.Monday));
                weekStrings.put(4, context.getString(R.string.Tuesday));
                weekStrings.put(5, context.getString(R.string.Wednesday));
                weekStrings.put(6, context.getString(R.string.Thursday));
                break;
            case 6:
                weekStrings.put(0, context.getString(R.string.Saturday));
                weekStrings.put(1, context.getString(R.string.Sunday));
                weekStrings.put(2, context.getString(R.string.Monday));
                weekStrings.put(3, context.getString(R.string.Tuesday));
                weekStrings.put(4, context.getString(R.string.Wednesday));
                weekStrings.put(5, context.getString(R.string.Thursday));
                weekStrings.put(6, context.getString(R.string.Friday));
                break;
            // Calendar.DAY_OF_WEEK minus one always lies in 0–6, so this branch is not reached; if
            // it were, an empty map would be returned.
            default:
                break;
        }
        return weekStrings;
    }

    /**
     * Uses the Gregorian rule: a year is leap if divisible by 400, or by 4 but not by 100. So 2000
     * and 2024 are leap years and 1900 is not.
     */
    public static boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }


    /**
     * Takes the length from date.month and, for February only, from date.year; the day field is
     * ignored. The result is also stored in the shared daysInMonth field. A month outside 1–12
     * assigns nothing, so the value left by an earlier call is returned.
     */
    public static int getDaysInMonth(CalendarData date) {
        switch (date.month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 2:
                if (isLeapYear(date.year)) //闰年 兼容平年，用y%4判断不严谨
                    daysInMonth = 29;
                else    //平年
                    daysInMonth = 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            default:
                break;
        }
        return daysInMonth;
    }


    /**
     * Returns the weekday, 0 for Sunday through 6 for Saturday, of the first day of date's month;
     * date.day is ignored.
     */
    public static int getFirstDayWeekday(CalendarData date) {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The time of day stays at the current time
        // and does not affect the weekday.
        c.set(date.year, date.month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one maps it to 0–6.
        firstDayWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        return firstDayWeekday;
    }

    /**
     * A month's last day is the day before the next month's first day, so its weekday is that
     * first weekday stepped back one with wrap-around. If the next month starts on Sunday (0),
     * this month ends on Saturday (6).
     */
    public static int getMonthEndWeekday(CalendarData date) {
        return getPreviousWeekday(getFirstDayWeekday(getNextMonth(date)));
    }


    /**
     * Uses the same 0–6 mapping as getFirstDayWeekday, but for the exact day. Calendar's default
     * lenient mode rolls an out-of-range day into the next month instead of failing.
     */
    public static int getDayOfWeek(CalendarData date) {
        Calendar c = Calendar.getInstance();
        c.set(date.year, date.month - 1, date.day);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeek;
    }


    /**
     * Reads the current date in the default time zone and splits it into a numeric year, month
     * (1–12) and day.
     */
    public static CalendarData getToday() {
        Date day = new Date();
        // The pattern has no leading zeros and separates its fields with '-', so splitting on '-'
        // yields exactly three integer parts.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        String today2 = df.format(day);
        int year = Integer.parseInt(today2.split("-")[0]);
        int month = Integer.parseInt(today2.split("-")[1]);
        int day2 = Integer.parseInt(today2.split("-")[2]);
        CalendarData today = new CalendarData(year, month, day2);
        return today;
    }

    public static CalendarData getTomorrow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so the last day of a year rolls into
        // the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();  //这个时间就是日期往后推一天的结果
        String toMorrow = sdf.format(date);
        int year = Integer.parseInt(toMorrow.split("-")[0]);
        int month = Integer.parseInt(toMorrow.split("-")[1]);
        int day = Integer.parseInt(toMorrow.split("-")[2]);
        CalendarData tomorrow = new CalendarData(year, month, day);
        Log.i("siojgdl", "getToMday: " + date);
        return tomorrow;
    }


    /**
     * 返回相差天数
     *
     * @param start
     * @param end
     * @return
     */
    public static int daysBetween(String start, String end) {
        // Both strings are parsed with this yyyy-MM-dd pattern. For numeric fields the parser also
        // accepts single-digit months and days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date startDate = null;
        try {
            // On a parse failure the stack trace is printed and startDate stays null; the same
            // happens for endDate below.
            startDate = format.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endDate = null;
        try {
            endDate = format.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One day is 86,400,000 ms, which still fits in an int. The quotient is rounded to the
        // nearest whole day, so a day that is an hour shorter or longer still counts as one.
        long interval = Math.round((startDate.getTime() - endDate.getTime()) / (1000.0 * 60 * 60 * 24));//拿到单位为天的时间差
        // The difference is taken as start minus end, so the result is positive when start is
        // later: a start 10 days after end gives 10.
        return (int) interval;
    }


    /**
     * @param monthDate
     * @return 获取当月月历
     * 包含了上月会显示与下月会过来显示的日期。
     */
    public static List<CalendarData> getCalendarGrid(CalendarData monthDate) {
        List<CalendarData> calendarData = new ArrayList();
        // Sets how many trailing days are added. The loop below appends 60 minus the month's last
        // weekday, so a month ending on Wednesday (3) gets 57 following days.
        int days = 60;
        int firstDayWeekday = getFirstDayWeekday(monthDate);//获取这个月第一天是星期几 0~6
        int monthEndWeekday = getMonthEndWeekday(monthDate);//获取这个月最后一天是星期几 0~6
        calendarData.addAll(getMonthDays(monthDate));
        CalendarData todayDate = getToday();
        // Previous-month days are added only when monthDate is not today's month; for the current
        // month the list starts at day 1. Each step builds the day before the current head and
        // inserts it at index 0, so firstDayWeekday steps make the list start on a Sunday.
        if (!(monthDate.year == todayDate.year && monthDate.month == todayDate.month)) {//如果不是当前月，在前面补上月的日期
            for (int i = 0; i < firstDayWeekday; i++) {
                CalendarData preDay = getPreviousDay(calendarData.get(0));
                preDay.isLastMonthDay = true;
                calendarData.add(0, preDay);
            }
        }
        // Each new day is built from the current tail, so the list grows one day at a time and
        // crosses month and year ends through getNextDay.
        for (int i = 0; i < days - monthEndWeekday; i++) {
            CalendarData nextDay = getNextDay(calendarData.get(calendarData.size() - 1));
            nextDay.isNextMonthDay = true;
            calendarData.add(nextDay);
        }
        // The length is leading days + days in month + (60 - monthEndWeekday). A non-current
        // 30-day month that starts on Tuesday (2) ends on Wednesday (3) and gives 2 + 30 + 57 = 89
        // entries.
        return calendarData;
    }

    /*
     *功能说明 获取某月份集合
     * monthDate 月份对象
     * return    1,2,.....28,29,30或者1,2,3,31
     */
    public static List<CalendarData> getMonthDays(CalendarData monthDate) {
        List<CalendarData> monthData = new ArrayList<>();
        int days = getDaysInMonth(monthDate);//获取当月天数
        // Because i is pre-incremented inside the add, the stored days run from 1 through days;
        // for February of a leap year that is 1–29.
        for (int i = 0; i < days; ) {
            monthData.add(new CalendarData(monthDate.year, monthDate.month, ++i));
        }
        return monthData;
    }

    /**
     * @param strings
     * @param todayDate
     * @return 每一个星期显示的集合表
     */
    public static Map<Integer, List> splitIntoWeeks(List<CalendarData> strings, CalendarData todayDate) {
        // 当前月时，去掉今天之前的日期
        if (strings.size() > 16) {
            // Runs only when the list has more than 16 entries. getCalendarGrid adds at most six
            // leading days, so index 15 falls inside the shown month and tells whether that month
            // is today's month.
            CalendarData name15Day = strings.get(15);
            CalendarData todayDate2 = getToday();
            if (name15Day.year == todayDate2.year && name15Day.month == todayDate2.month) {
                // For the current month getCalendarGrid adds no leading days, so removing
                // todayDate.day - 1 entries leaves today first: on day 10, nine entries go. This
                // changes the caller's list in place.
                for (int i = 0; i < todayDate.day - 1; i++) {
                    strings.remove(0);
                }
            }
        }
        Map<Integer, List> rel = new LinkedHashMap<>();
        int size = strings.size();
        // Integer division drops a final partial week: 89 entries give 12 rows of seven, and the
        // last five entries go into no row.
        for (int i = 0; i < size / 7; i++) {
            List<CalendarData> weeks = new ArrayList<>();
            for (int j = i * 7; j < i * 7 + 7; j++) {
                weeks.add(strings.get(j));
                rel.put(i, weeks);
            }
        }
        return rel;
    }


    /**
     * 在committedMap中找到item日期所在那一周的位置（索引）
     *
     * @param committedMap
     * @param item
     * @return
     */
    public static int findWeekIndex(Map<Integer, List> committedMap, CalendarData item) {
        // Returned when no row matches, which is the same value as a match in the first row.
        int weekIndex = 0;
        int i = -1;
        // The position counts entries in map iteration order, not map keys; splitIntoWeeks
        // produces keys equal to those positions.
        for (Map.Entry<Integer, List> entry : committedMap.entrySet()) {
            i++;
            List<CalendarData> mlist = entry.getValue();
            for (int j = 0; j < mlist.size(); j++) {
                // Only day and month are compared, so the same day and month in another year also
                // matches. The first matching row wins.
                if (mlist.get(j).day == item.day && mlist.get(j).month == item.month) {
                    return i;
                }
            }
        }
        return weekIndex;
    }


    /**
     * 上一天的日期
     *
     * @param date0
     * @return
     */
    public static CalendarData getPreviousDay(CalendarData date0) {
        // A new object is built and date0 is left unchanged.
        CalendarData caData = new CalendarData();
        // The week field is stepped back with wrap-around (0 becomes 6), separately from the date
        // fields.
        caData.week = getPreviousWeekday(date0.week);
        CalendarData lastMonth = getPreviousMonth(date0);
        // On day 1 the result is the last day of the previous month. getPreviousMonth supplies
        // that month and turns January into December of the year before.
        if (date0.day == 1) {
            caData.day = getDaysInMonth(lastMonth);
            caData.month = lastMonth.month;
            caData.year = lastMonth.year;
        } else {
            caData.day = date0.day - 1;
            caData.month = date0.month;
            caData.year = date0.year;
        }
        return caData;
    }

    /**
     * 下一天的日期
     *
     * @param date0
     * @return
     */
    public static CalendarData getNextDay(CalendarData date0) {
        CalendarData caData = new CalendarData();
        CalendarData nextMonth = getNextMonth(date0);
        caData.week = getNextWeekday(date0.week);
        // A day equal to the month's length is the last day, so the result is day 1 of the next
        // month. Through getNextMonth, December rolls to January of year + 1.
        if (date0.day == getDaysInMonth(date0)) {
            caData.day = 1;
            caData.month = nextMonth.month;
            caData.year = nextMonth.year;
        } else {
            caData.day = date0.day + 1;
            caData.month = date0.month;
            caData.year = date0.year;
        }
        return caData;
    }

    /**
     * 获取到下一月
     *
     * @param date0
     * @return
     */
    public static CalendarData getNextMonth(CalendarData date0) {
        // Only month and year change. The day is copied as is and may not exist in the new month,
        // such as 31 moved into a 30-day month; callers here read only month and year from the
        // result.
        CalendarData caData = new CalendarData();
        if (date0.month == 12) {
            caData.month = 1;
            caData.year = date0.year + 1;
            caData.day = date0.day;
        } else {
            caData.month = date0.month + 1;
            caData.year = date0.year;
            caData.day = date0.day;
        }
        return caData;
    }

    /**
     * 获取到前一月
     *
     * @param date0
     * @return
     */
    public static CalendarData getPreviousMonth(CalendarData date0) {
        // Mirrors getNextMonth: January steps back to December of year - 1, and the day is copied
        // unchanged.
        CalendarData caData = new CalendarData();
        if (date0.month == 1) {
            caData.month = 12;
            caData.year = date0.year - 1;
            caData.day = date0.day;
        } else {
            caData.month = date0.month - 1;
            caData.year = date0.year;
            caData.day = date0.day;
        }
        return caData;
    }

    /**
     * Wraps Sunday (0) back to Saturday (6).
     */
    public static int getPreviousWeekday(int weekday) {
        return weekday == 0 ? 6 : weekday - 1;
    }

    /**
     * Wraps Saturday (6) forward to Sunday (0).
     */
    public static int getNextWeekday(int weekday) {
        return weekday == 6 ? 0 : weekday + 1;
    }
}
