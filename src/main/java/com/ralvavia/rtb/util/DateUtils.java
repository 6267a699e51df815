/*
 * Converts between date strings, timestamps and year/month/day numbers for display, mostly in
 * Chinese form, and builds the text for day-off settings from DayOffBean lists. Most formatting
 * methods build a fresh SimpleDateFormat with Locale.CHINA on each call, while getFormat hands out
 * per-thread cached formatters built from getLocale and getTimeZone. The day-off methods share the
 * parallel dayNumbers and dayNames arrays: parseDayOffList turns a comma string into beans, and
 * getDayOffDesc, getDayOffText and getDayOffValues turn bean lists back into text or values.
 * getNetworkDate is the only method that does network I/O.
 */
package com.ralvavia.rtb.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.shopmanage.model.DayOffBean;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@NBSInstrumented
public class DateUtils {
    /**
     * One pattern-to-formatter map per thread, because SimpleDateFormat keeps mutable parsing
     * state and must not be shared between threads; each thread builds its own formatters on first
     * use.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<>();
    private static Locale locale;
    /**
     * Captured once on the first getTimeZone call, so later changes to the device default zone do
     * not reach formatters handed out by getFormat.
     */
    private static TimeZone timeZone;
    /**
     * Parallel to dayNames: index i holds the value of the weekday named dayNames[i], Monday
     * first, so value "3" maps to dayNames[2] "周三". Both arrays are public and mutable, and the
     * day-off methods index dayNames by value minus one.
     */
    public static String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
    public static String[] dayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Result holder shared by every getDayOffDesc call; a branch that assigns nothing returns the
     * text left there by the previous call.
     */
    private static String dayOffDesc = "";

    /**
     * 获取 SimpleDateFormat
     *
     * @param pattern 模式
     * @return 对应pattern的 SimpleDateFormat
     */
    @NonNull
    public static SimpleDateFormat getFormat(@NonNull final String pattern) {
        // The map belongs to the calling thread. The first call on a thread creates it, and a
        // pattern seen before returns the same instance, so callers must not change that
        // instance's pattern or zone.
        Map<String, SimpleDateFormat> cache = formatCache.get();
        if (cache == null) {
            cache = new ArrayMap<>();
            formatCache.set(cache);
        }
        SimpleDateFormat format = cache.get(pattern);
        if (format == null) {
            // Locale and zone are fixed when the formatter is created, so a cached formatter keeps
            // the zone read on first use.
            format = new SimpleDateFormat(pattern, getLocale());
            format.setTimeZone(getTimeZone());
            cache.put(pattern, format);
        }
        return format;
    }

    /**
     * 获取当前的locale
     */
    public static Locale getLocale() {
        if (locale == null) {
            //如果要切换为其他语言环境，直接替换即可
            locale = Locale.CHINA;
        }
        return locale;
    }

    /**
     * 获取当前的时区
     */
    public static TimeZone getTimeZone() {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        return timeZone;
    }

    /**
     * 将时间戳格式化为指定格式的时间字符串
     */
    public static String formatTimestamp(long dt, SimpleDateFormat sdf) {
        // Only negative values give an empty string; 0 still formats as the epoch instant.
        if (dt < 0) {
            return "";
        } else {
            return sdf.format(new Date(dt));
        }
    }

    /**
     * 提取日期数据字符串
     */
    public static List<Integer> parseYmd(String date) {
        // Expects text like yyyy-MM-dd: "2018-03-05" gives [2018, 3, 5]. Fewer than three parts
        // throws ArrayIndexOutOfBoundsException, a non-number part throws NumberFormatException,
        // and extra parts are ignored.
        String[] ymd = date.split("-");
        List<Integer> ymds = new ArrayList<>();
        ymds.add(Integer.parseInt(ymd[0]));
        ymds.add(Integer.parseInt(ymd[1]));
        ymds.add(Integer.parseInt(ymd[2]));
        return ymds;
    }

    /**
     * Returns the text before the first colon, e.g. "9:18" gives "9"; text with no colon comes
     * back whole.
     */
    public static String getKeyPart(String str) {
        if (StringUtils.isEmptyObject(str)) {
            return "";
        } else {
            return str.split(":")[0];
        }
    }

    /**
     * Returns the text between the first and second colon, e.g. "9:18" gives "18". Text with no
     * colon, or text ending in its only colon, throws ArrayIndexOutOfBoundsException, because
     * split drops trailing empty parts.
     */
    public static String getValuePart(String str) {
        if (StringUtils.isEmptyObject(str)) {
            return "";
        } else {
            return str.split(":")[1];
        }
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Today in the device default zone. Calendar.MONTH is zero-based, hence the +1, and month and
     * day are padded by hand, e.g. 5 March 2018 gives "2018-03-05".
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return "" + year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day);
    }

    /**
     * Pads month and day below 10 with a leading zero but leaves the year as it is, so {18, 3, 5}
     * gives "18-03-05"; the array needs at least three items.
     */
    public static String formatDate(int[] date) {
        return "" + date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1])
                + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
    }

    /**
     * 年月日 → yyyy-MM-dd，如 (2018, 3, 5) → 2018-03-05
     */
    public static String formatDate(int year, int month, int day) {
        return formatDate(new int[]{year, month, day});
    }

    /**
     * Same as formatDate(int, int, int) for the text values of a date picker, such as "2018",
     * "3" and "05". A part that is not a whole number throws NumberFormatException.
     */
    public static String formatDate(String year, String month, String day) {
        return formatDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
    }

    /**
     * yyyy-MM-dd 格式的日期转为 yyyy年MM月dd日
     */
    public static String formatDate(String date) throws ParseException {
        return toChineseDate(date);
    }

    /**
     * yyyyMMdd 转为 yyyy-MM-dd，空值返回 ""
     */
    public static String formatCompactDate(String date) {
        if (StringUtils.isEmptyObject(date)) {
            return "";
        }
        // Like formatChineseDate, input shorter than eight characters throws.
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * 日期区间文字，如 2018-03-05~2018-04-05
     */
    public static String formatRange(String startDate, String endDate) {
        return startDate + "~" + endDate;
    }

    /**
     * 年月 → yyyy-MM，如 (2018, 3) → 2018-03
     */
    public static String formatYearMonth(int year, int month) {
        return year + "-" + (month > 9 ? month : "0" + month);
    }

    /**
     * 卡的有效期：0 为永久，其余为 n个月
     */
    public static String formatAvailableMonth(String months) {
        // Only the exact text "0" means permanent; any other text, including null, is shown with
        // the month suffix.
        return "0".equals(months) ? "永久" : months + "个月";
    }

    /**
     * 整点时间文字，如 9 → 09:00
     */
    public static String getStartHour(int hour) {
        // Pads to two digits, so 9 gives "09:00" and 14 gives "14:00"; the hour is not
        // range-checked, so 25 gives "25:00".
        return String.format(Locale.CHINA, "%02d:00", hour);
    }

    /**
     * Gives the same text as getStartHour, so start and end hours share one format.
     */
    public static String getEndHour(int hour) {
        return getStartHour(hour);
    }

    /**
     * yyyy-MM-dd 拆成 [年, 月, 日]
     */
    public static List<Integer> parseDate(String date) {
        return parseYmd(date);
    }

    public static List<Integer> splitDate(String date) {
        return parseYmd(date);
    }

    /**
     * 将日期转换为 xxxx年xx月xx日 的数据字符串
     */
    public static String formatChineseDate(String date) {
        // Expects compact yyyyMMdd text, e.g. "20180305" gives "2018年03月05日". Non-empty text
        // shorter than eight characters throws StringIndexOutOfBoundsException, and the characters
        // are not checked to be digits.
        if (StringUtils.isEmptyObject(date)) {
            return "";
        } else {
            return date.substring(0, 4) + "年" +
                    date.substring(4, 6) + "月" +
                    date.substring(6, 8) + "日";
        }
    }

    /**
     * 解析 10:20 形式的时间字符串为时间戳
     */
    public static long parseTime(String time) {
        // Parses "HH:mm" onto 1 January 1970 in the device default zone, so the result is that
        // day's clock time in milliseconds and not a moment of today. Unparsable input prints a
        // stack trace and returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date;
        long timeStamp = 0L;
        try {
            date = simpleDateFormat.parse(time);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }


    public static String getWeekDay(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar calendar = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            datet = sdf.parse(date);
            calendar.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes weekDays
        // Sunday first, e.g. 2018-08-01, a Wednesday, gives "三".
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * yyyy-MM-dd 格式的日期转为 yyyy年MM月dd日
     *
     * @param date 2018-08-01
     */
    public static String toChineseDate(String date) throws ParseException {
        // The parser is lenient by default, so out-of-range fields roll over: "2018-13-01" gives
        // "2019年01月01日". Text that does not match throws ParseException to the caller, and each
        // call prints the parsed Date to standard output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d = simpleDateFormat.parse(date);
        System.out.println(d);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sdf.format(d);
    }

    /**
     * Parses the same way as toChineseDate but keeps only month and day, e.g. "2018-08-01" gives
     * "08月01日".
     */
    public static String toChineseMonthDay(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d = simpleDateFormat.parse(date);
        System.out.println(d);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return sdf.format(d);
    }

    /**
     * 获取系统当前日期
     */
    public static String getTodayString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("yyyy-MM-dd");
        // Uses the device default zone at call time, unlike formatters from getFormat, whose zone
        // is fixed on first use.
        return new SimpleDateFormat(sb.toString(), Locale.CHINA).format(new Date()).toString();
    }

    /**
     * 根据秒级时间戳 转换为日期字符串
     */
    public static String formatEpochSeconds(long millis) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // The argument is treated as seconds and scaled to milliseconds, e.g. 86400 becomes
            // 86400000 ms, one day after the epoch.
            return sdf.format(new Date(millis * 1000));
        } catch (Exception e) {
            return "";
        }
    }


    public static String getDayOffDesc(ArrayList<DayOffBean> days) {

        if (days != null) {
            // Sorts the caller's list in place by numeric val, so the branches below see days in
            // weekday order; a val that is not a whole number makes the comparison return 0.
            Collections.sort(days, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareDayOffs((DayOffBean) o1, (DayOffBean) o2);
                }

                public int compareDayOffs(DayOffBean d1, DayOffBean d2) {
                    int result = 0;
                    try {
                        int day1 = Integer.valueOf(d1.getVal());
                        int day2 = Integer.valueOf(d2.getVal());
                        if (day1 != day2) {
                            result = day1 - day2;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            });
        }


        // An empty or null list means no day off and is shown as "每日"; exactly seven means every
        // day off.
        if (days == null || days.size() == 0) {
            dayOffDesc = "每日";
        } else {
            if (days != null) {
                if (days.size() == 7) {
                    dayOffDesc = "全休";
                } else if (days.size() == 1) {
                    for (int i = 0; i < days.size(); i++) {
                        // With one day off, Sunday and Saturday get their own wording. Any other
                        // value from 1 to 5 gives "除" plus the bean's day text without "每", e.g.
                        // val "3" with day "周三" gives "除周三外".
                        if (days.get(i).getVal().equals("7")) {  //周日
                            dayOffDesc = "周一 ~ 周六";
                        } else if (days.get(i).getVal().equals("6")) {
                            dayOffDesc = "除周六外";
                        } else {
                            for (int j = 0; j < dayNumbers.length; j++) {
                                if (days.get(i).getVal().equals(dayNumbers[j])) {
                                    dayOffDesc = "除" + days.get(i).getDay().replace("每", "") + "外";
                                }
                            }
                        }
                    }
                } else if (days.size() == 2) {

                    // With two days off and numeric vals sorted, only the pair 6 and 7 sets both
                    // flags through the outer checks, giving "周一 ~周五". A first item from 1 to 5
                    // sets both flags in the inner loop on its matching value and returns at once
                    // with both day texts, e.g. vals 1 and 3 give "除周一 周三外".
                    boolean hasSix = false;
                    boolean hasSeven = false;

                    for (int i = 0; i < days.size(); i++) {

                        if (days.get(i).getVal().equals("6")) {
                            hasSix = true;
                        }
                        if (days.get(i).getVal().equals("7")) {
                            hasSeven = true;
                        }

                        if (hasSix && hasSeven) {
                            dayOffDesc = "周一 ~周五";
                            break;
                        } else if (!hasSix && !hasSeven) {
                            for (int j = 0; j < dayNumbers.length; j++) {
                                if (dayNumbers[j].equals(days.get(i).getVal())) {
                                    hasSix = true;
                                }
                                if (dayNumbers[j].equals(days.get(i).getVal())) {
                                    hasSeven = true;
                                }
                                if (hasSix && hasSeven) {
                                    dayOffDesc = "除" + days.get(0).getDay().replace("每", "") + " " +
                                            days.get(1).getDay().replace("每", "") + "外";
                                    return dayOffDesc;
                                }
                            }
                        }
                    }

                } else if (days.size() >= 3 && days.size() < 7) {
                    // For three to six days, the names come from the values getDayOffValues
                    // returns. Each value is turned into a dayNames index by subtracting one, and
                    // the names are joined with single spaces; a value that is not 1 to 7 throws.
                    StringBuilder sb = new StringBuilder(128);
                    sb.append("");
                    String[] dayoffs = getDayOffValues(days);
                    if (getDayOffValues(days) != null && getDayOffValues(days).length > 0) {
                        for (int i = 0; i < dayoffs.length; i++) {
                            if (i == dayoffs.length - 1) {
                                sb.append(dayNames[Integer.valueOf(dayoffs[i]) - 1]);
                            } else {
                                sb.append(dayNames[Integer.valueOf(dayoffs[i]) - 1] + " ");
                            }
                        }
                    }
                    dayOffDesc = sb.toString();
                }
            }
        }
        return dayOffDesc;
    }

    /**
     * 字符串日期转换为DayOffBean的ArrayList
     *
     * @param s 日期字符串
     */
    public static ArrayList<DayOffBean> parseDayOffList(String s) {
        ArrayList<DayOffBean> days = new ArrayList<DayOffBean>();
        String[] d = null;
        // Non-empty input is split by StringUtils.splitByComma and compared with dayNumbers
        // through StringUtils.diffArrays, keeping the array stored under "deleteArr". Empty or
        // null input stands for all seven days.
        if (!TextUtils.isEmpty(s)) {
            d = StringUtils.splitByComma(s);
            Map<?, ?> arrayMap = StringUtils.diffArrays(dayNumbers, d);
            d = (String[]) arrayMap.get("deleteArr");
        } else {
            d = new String[]{"1", "2", "3", "4", "5", "6", "7"};
        }

        if (d != null) {
            if (days.size() > 0) {
                days.clear();
            }
            for (int i = 0; i < d.length; i++) {
                // Blank entries are skipped, and a non-number prints a stack trace and is skipped.
                // A number outside 1 to 7 throws ArrayIndexOutOfBoundsException from the dayNames
                // lookup, so each bean's day is a short name like "周三".
                if (!TextUtils.isEmpty(d[i])) {
                    try {
                        DayOffBean dayOffBean = new DayOffBean();
                        dayOffBean.setVal(d[i]);
                        dayOffBean.setDay(dayNames[Integer.valueOf(d[i]) - 1]);
                        days.add(dayOffBean);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return days;
    }

    /**
     * 获取休班的显示文字
     */
    public static String getDayOffText(ArrayList<DayOffBean> days) {
        StringBuilder sb = new StringBuilder(128);
        // A null or empty list gives "无休", seven gives "全休", and a list longer than seven gives an
        // empty string.
        if (days == null || (days != null && days.size() == 0)) {
            sb.append("无休");

        } else {
            if (days != null) {
                if (days.size() == 7) {
                    sb.append("全休");
                } else if (days.size() < 7) {
                    // Sorts the caller's list in place with the same numeric comparison as
                    // getDayOffDesc, then joins each day text without "每" using single spaces,
                    // e.g. vals 3 and 1 give "周一 周三".
                    Collections.sort(days, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareDayOffs((DayOffBean) o1, (DayOffBean) o2);
                        }

                        public int compareDayOffs(DayOffBean d1, DayOffBean d2) {
                            int result = 0;
                            try {
                                int day1 = Integer.valueOf(d1.getVal());
                                int day2 = Integer.valueOf(d2.getVal());
                                if (day1 != day2) {
                                    result = day1 - day2;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    });

                    for (int i = 0; i < days.size(); i++) {
                        if (i == days.size() - 1) {
                            sb.append(days.get(i).getDay().replace("每", ""));
                        } else {
                            sb.append(days.get(i).getDay().replace("每", "") + " ");
                        }

                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 获取当前数组元素的val值
     */
    public static String[] getDayOffValues(ArrayList<DayOffBean> days) {
        // Collects every bean's val in list order. It returns the array that
        // StringUtils.diffArrays stores under "deleteArr" when given dayNumbers and those vals; a
        // null list throws NullPointerException.
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            values.add(days.get(i).getVal());
        }
        String[] daysToCheck = values.toArray(new String[values.size()]);
        Map<?, ?> arrayMap = StringUtils.diffArrays(dayNumbers, daysToCheck);
        String[] deleteArr = (String[]) arrayMap.get("deleteArr");
        return deleteArr;
    }


    /**
     * 时间戳格式化
     */
    public static String formatSlashDate(String date) {
        // The text must be epoch milliseconds, which DateFormat.format accepts as a Number, e.g.
        // "0" gives "1970/01/01" in zones at or east of UTC. Null gives "", and non-numeric text
        // gives "" after a printed stack trace.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            try {
                Long dateStamp = Long.parseLong(date);
                String time = sdf.format(dateStamp);
                return time;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same as formatSlashDate, but with dashes in the yyyy-MM-dd pattern.
     */
    public static String formatDashDate(String date) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Long dateStamp = Long.parseLong(date);
                String time = sdf.format(dateStamp);
                return time;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String dateToMillis(String date) {
        // Parses yyyy-MM-dd as local midnight in the device zone and returns the milliseconds as
        // text; any failure, including null input, gives "0".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long start = 0l;
        try {
            Date dates = sdf.parse(date);
            start = dates.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return start + "";
    }


    public static String formatMillis(String time, String format) {
        // An empty or null time gives "", and a non-numeric time is caught and also gives "". An
        // invalid or null pattern throws from the SimpleDateFormat constructor, which sits outside
        // the try.
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            try {
                Long dateStamp = Long.parseLong(time);
                String t = sdf.format(dateStamp);
                return t;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 判断是否是当月，如果是，返回当前时间戳，如不是，返回原时间戳
     */
    public static String resolveMonthTime(String timestamp) {
        // Year and zero-based month are compared in the device zone. A timestamp in the current
        // month is replaced by the current millis, while one from any other month comes back
        // unchanged.
        Date date = new Date(); //获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date); //设置为当前系统时间
        int presentMonth = calendar.get(Calendar.MONTH);
        int presentYear = calendar.get(Calendar.YEAR);

        Calendar c = Calendar.getInstance();
        // Non-numeric text throws NumberFormatException to the caller.
        c.setTimeInMillis(Long.parseLong(timestamp));
        int requestMonth = c.get(Calendar.MONTH);
        int requestYear = c.get(Calendar.YEAR);

        if (presentYear == requestYear && presentMonth == requestMonth) {
            return date.getTime() + "";
        } else {
            return timestamp;
        }
    }


    /**
     * 获取月份数字
     */
    public static Integer getMonthNumber(Long time) {
        // Returns 1 to 12 from the zero-based Calendar month. A null argument fails on unboxing
        // and, like any exception here, gives 0.
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH) + 1;
            return month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时间格式化输出形如 2018.10.24
     */
    public static String formatDotDate(Date date) {
        // M and d are not padded, so 5 January 2018 gives "2018.1.5", while two-digit parts print
        // in full, as in 2018.10.24.
        return new SimpleDateFormat("yyyy.M.d", Locale.CHINA).format(date);
    }


    /**
     * 获取网络时间
     */
    public static Date getNetworkDate() {
        try {
            // Opens an HTTP connection to a fixed remote site through the NBS instrumentation
            // wrapper and reads the Date response header, with ten-second connect and read
            // timeouts. The call blocks; on Android's main thread the network call throws
            // NetworkOnMainThreadException, which the catch turns into local time.
            URLConnection uc = NBSInstrumentation.openConnection(new URL("http://www.ntsc.ac.cn").openConnection());//生成连接对象
            uc.setReadTimeout(10000);
            uc.setConnectTimeout(10000);
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间
            // getDate returns 0 when the header is missing, so the local clock is used. Since any
            // failure also falls back to local time, the caller cannot tell network time from
            // device time.
            if (ld == 0) {
                return new Date();
            } else {
                return new Date(ld);
            }
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String getWeekdayName(String dateStamp) {
        String weekDay = "";
        // Only text that StringUtils.isDigitsOnly accepts is read, as epoch milliseconds in the
        // device zone; anything else gives "". For example, "0" is 1 January 1970, a Thursday, in
        // UTC+8, giving "周四".
        if (StringUtils.isDigitsOnly(dateStamp)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(dateStamp));
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                default:
                    break;
                case Calendar.SUNDAY:
                    weekDay = "周日";
                    break;
                case Calendar.MONDAY:
                    weekDay = "周一";
                    break;
                case Calendar.TUESDAY:
                    weekDay = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    weekDay = "周三";
                    break;
                case Calendar.THURSDAY:
                    weekDay = "周四";
                    break;
                case Calendar.FRIDAY:
                    weekDay = "周五";
                    break;
                case Calendar.SATURDAY:
                    weekDay = "周六";
                    break;
            }
        }
        return weekDay;
    }
}
