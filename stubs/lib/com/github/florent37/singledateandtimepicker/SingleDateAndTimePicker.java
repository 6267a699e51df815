/*
 * Stand-in for SingleDateAndTimePicker's picker view, written for this project: the library is not
 * served by any reachable registry. A row of framework NumberPickers, one per displayed part
 * (year, month, day of month, a combined "day" wheel, hour, minute), kept inside the min/max dates.
 * getDate() gives the selected moment; parts not displayed keep the default date's values.
 * setCurved and setVisibleItemCount are accepted but have no visual effect on NumberPicker.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    /** Days on each side of the selection listed by the combined day wheel. */
    private static final int DAYS_WINDOW = 365;

    /** The date asked for (default date or wheel moves); shown and returned clamped to the bounds. */
    private final Calendar selected = Calendar.getInstance();
    private Date minDate;
    private Date maxDate;

    private boolean displayYears = false;
    private boolean displayMonths = false;
    private boolean displayDaysOfMonth = false;
    private boolean displayDays = true;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    private boolean monthNumbers = false;
    private boolean cyclic = true;
    private boolean curved = false;
    private int visibleItemCount = 7;
    private Integer textSize;
    private Integer textColor;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayOfMonthWheel;
    private final NumberPicker daysWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    /** First day listed by the combined day wheel, at midnight. */
    private final Calendar daysWheelStart = Calendar.getInstance();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        daysWheel = addWheel(context);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayOfMonthWheel = addWheel(context);
        hourWheel = addWheel(context);
        minuteWheel = addWheel(context);

        yearWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            selected.setTime(getDate());
            setKeepingDay(Calendar.YEAR, newVal);
            refresh();
        });
        monthWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            selected.setTime(getDate());
            setKeepingDay(Calendar.MONTH, newVal);
            refresh();
        });
        dayOfMonthWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            selected.setTime(getDate());
            selected.set(Calendar.DAY_OF_MONTH, newVal);
            refresh();
        });
        daysWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            Calendar day = (Calendar) daysWheelStart.clone();
            day.add(Calendar.DAY_OF_MONTH, newVal);
            selected.setTime(getDate());
            selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            refresh();
        });
        hourWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            selected.setTime(getDate());
            selected.set(Calendar.HOUR_OF_DAY, newVal);
            refresh();
        });
        minuteWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            selected.setTime(getDate());
            selected.set(Calendar.MINUTE, newVal);
            refresh();
        });
        refresh();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        addView(wheel, params);
        return wheel;
    }

    // ---- setters used by the project ----

    /** Stored only: NumberPicker has no curved mode. */
    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    /** Stored only: NumberPicker always shows three rows. */
    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    /**
     * When true, the earliest selectable moment becomes now. A later setMinDate replaces that
     * bound (the last one set wins).
     */
    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        if (mustBeOnFuture) {
            minDate = new Date();
            refresh();
        }
    }

    /** The combined day wheel (weekday and date in one column). */
    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        refresh();
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
        refresh();
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
        refresh();
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        this.displayDaysOfMonth = displayDaysOfMonth;
        refresh();
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
        refresh();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
        refresh();
    }

    /** Months shown as numbers 1-12 instead of month names. */
    public void setDisplayMonthNumbers(boolean displayMonthNumbers) {
        this.monthNumbers = displayMonthNumbers;
        refresh();
    }

    public void setDefaultDate(Date date) {
        if (date != null) {
            selected.setTime(date);
            refresh();
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        refresh();
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        refresh();
    }

    /** Whether the wheels wrap around at their ends. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        refresh();
    }

    /** Text size in pixels; applied on Android 10 (API 29) and later only. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        refresh();
    }

    /** Text color; applied on Android 10 (API 29) and later only. */
    public void setSelectedTextColor(int selectedTextColor) {
        this.textColor = selectedTextColor;
        refresh();
    }

    /** The selected moment, clamped into the min/max dates. */
    public Date getDate() {
        Date date = selected.getTime();
        if (minDate != null && date.before(minDate)) {
            date = minDate;
        }
        if (maxDate != null && date.after(maxDate)) {
            date = maxDate;
        }
        return new Date(date.getTime());
    }

    // ---- internals ----

    /** Sets YEAR or MONTH, keeping the day of month when the new month has it, else its last day. */
    private void setKeepingDay(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Clamps the selection into the bounds and sets every wheel's range, labels and value. */
    private void refresh() {
        if (yearWheel == null) {
            return; // called by LinearLayout before the wheels exist
        }
        // The wheels show the clamped date; the requested one is kept so that bounds set later
        // (for example setMinDate after setMustBeOnFuture) can still let it through.
        Calendar current = calendarOf(getDate());
        Calendar min = minDate == null ? null : calendarOf(minDate);
        Calendar max = maxDate == null ? null : calendarOf(maxDate);
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        int hour = current.get(Calendar.HOUR_OF_DAY);

        // years
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int lowYear = min != null ? min.get(Calendar.YEAR) : Math.min(year, thisYear) - 100;
        int highYear = max != null ? max.get(Calendar.YEAR) : Math.max(year, thisYear) + 100;
        setWheel(yearWheel, lowYear, highYear, year, null);

        // months
        boolean inMinYear = min != null && year == min.get(Calendar.YEAR);
        boolean inMaxYear = max != null && year == max.get(Calendar.YEAR);
        int lowMonth = inMinYear ? min.get(Calendar.MONTH) : 0;
        int highMonth = inMaxYear ? max.get(Calendar.MONTH) : 11;
        String[] monthLabels = new String[highMonth - lowMonth + 1];
        String[] names = new DateFormatSymbols().getShortMonths();
        for (int m = lowMonth; m <= highMonth; m++) {
            monthLabels[m - lowMonth] = monthNumbers ? String.valueOf(m + 1) : names[m];
        }
        setWheel(monthWheel, lowMonth, highMonth, month, monthLabels);

        // days of month
        boolean inMinMonth = inMinYear && month == min.get(Calendar.MONTH);
        boolean inMaxMonth = inMaxYear && month == max.get(Calendar.MONTH);
        int lowDay = inMinMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int highDay = inMaxMonth ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheel(dayOfMonthWheel, lowDay, highDay, day, null);

        // combined day wheel: dates around the selection, inside the bounds
        Calendar start = (Calendar) current.clone();
        start.add(Calendar.DAY_OF_MONTH, -DAYS_WINDOW);
        if (min != null && start.before(min)) {
            start = (Calendar) min.clone();
        }
        Calendar end = (Calendar) current.clone();
        end.add(Calendar.DAY_OF_MONTH, DAYS_WINDOW);
        if (max != null && end.after(max)) {
            end = (Calendar) max.clone();
        }
        toMidnight(start);
        toMidnight(end);
        daysWheelStart.setTimeInMillis(start.getTimeInMillis());
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE MMM d", Locale.getDefault());
        java.util.List<String> dayLabels = new java.util.ArrayList<>();
        int selectedIndex = 0;
        Calendar cursor = (Calendar) start.clone();
        while (!cursor.after(end)) {
            if (sameDay(cursor, current)) {
                selectedIndex = dayLabels.size();
            }
            dayLabels.add(dayFormat.format(cursor.getTime()));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        setWheel(daysWheel, 0, dayLabels.size() - 1, selectedIndex, dayLabels.toArray(new String[0]));

        // hours and minutes
        boolean onMinDay = min != null && sameDay(current, min);
        boolean onMaxDay = max != null && sameDay(current, max);
        int lowHour = onMinDay ? min.get(Calendar.HOUR_OF_DAY) : 0;
        int highHour = onMaxDay ? max.get(Calendar.HOUR_OF_DAY) : 23;
        setWheel(hourWheel, lowHour, highHour, hour, twoDigits(lowHour, highHour));
        boolean onMinHour = onMinDay && hour == min.get(Calendar.HOUR_OF_DAY);
        boolean onMaxHour = onMaxDay && hour == max.get(Calendar.HOUR_OF_DAY);
        int lowMinute = onMinHour ? min.get(Calendar.MINUTE) : 0;
        int highMinute = onMaxHour ? max.get(Calendar.MINUTE) : 59;
        setWheel(minuteWheel, lowMinute, highMinute, current.get(Calendar.MINUTE), twoDigits(lowMinute, highMinute));

        yearWheel.setVisibility(displayYears ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(displayMonths ? View.VISIBLE : View.GONE);
        dayOfMonthWheel.setVisibility(displayDaysOfMonth ? View.VISIBLE : View.GONE);
        daysWheel.setVisibility(displayDays ? View.VISIBLE : View.GONE);
        hourWheel.setVisibility(displayHours ? View.VISIBLE : View.GONE);
        minuteWheel.setVisibility(displayMinutes ? View.VISIBLE : View.GONE);
    }

    private static void toMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static String[] twoDigits(int low, int high) {
        String[] labels = new String[high - low + 1];
        for (int i = low; i <= high; i++) {
            labels[i - low] = i < 10 ? "0" + i : String.valueOf(i);
        }
        return labels;
    }

    private void setWheel(NumberPicker wheel, int low, int high, int value, String[] labels) {
        wheel.setDisplayedValues(null); // must go before the range shrinks below the old labels
        wheel.setMinValue(low);
        wheel.setMaxValue(high);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(low, Math.min(high, value)));
        wheel.setWrapSelectorWheel(cyclic);
        if (Build.VERSION.SDK_INT >= 29) {
            if (textSize != null) {
                wheel.setTextSize(textSize);
            }
            if (textColor != null) {
                wheel.setTextColor(textColor);
            }
        }
    }
}
