/*
 * Stand-in for the com.binny.lib date-range picker, written for this project: no published artifact
 * holds these classes. An AlertDialog with two rows of year / month / day wheels (start and end).
 * OK calls the listener with the range (the two dates swapped if the end is before the start);
 * Cancel calls nothing. Years are limited to setYearRange, and both dates start on today, moved
 * into that range when it lies outside.
 */
package com.binny.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.binny.lib.listener.DatePickListener;

import java.util.Calendar;

public class DatePickerDialog2 {

    private final Context context;
    private DatePickListener listener;
    private int minYear;
    private int maxYear;

    public DatePickerDialog2(Context context) {
        this.context = context;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        this.minYear = thisYear - 10;
        this.maxYear = thisYear + 10;
    }

    public DatePickerDialog2 setOnDatePickListener(DatePickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Same as setOnDatePickListener. */
    public DatePickerDialog2 setDatePickListener(DatePickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Years that can be picked, both included. */
    public DatePickerDialog2 setYearRange(int minYear, int maxYear) {
        this.minYear = Math.min(minYear, maxYear);
        this.maxYear = Math.max(minYear, maxYear);
        return this;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, 0);
        final DateRow start = new DateRow(content, "开始日期");
        final DateRow end = new DateRow(content, "结束日期");
        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    DateBean.Day from = start.day();
                    DateBean.Day to = end.day();
                    if (start.key() > end.key()) {
                        DateBean.Day swap = from;
                        from = to;
                        to = swap;
                    }
                    listener.onDateSelected(new DateRange(from, to));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A label and three wheels for one date. */
    private final class DateRow {
        final NumberPicker year;
        final NumberPicker month;
        final NumberPicker day;

        DateRow(LinearLayout parent, String label) {
            TextView title = new TextView(context);
            title.setText(label);
            parent.addView(title);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            year = wheel(row);
            month = wheel(row);
            day = wheel(row);
            parent.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Calendar today = Calendar.getInstance();
            int y = today.get(Calendar.YEAR);
            int m = today.get(Calendar.MONTH) + 1;
            int d = today.get(Calendar.DAY_OF_MONTH);
            if (y < minYear) {
                y = minYear;
                m = 1;
                d = 1;
            } else if (y > maxYear) {
                y = maxYear;
                m = 12;
                d = 31;
            }
            year.setMinValue(minYear);
            year.setMaxValue(maxYear);
            year.setValue(y);
            month.setMinValue(1);
            month.setMaxValue(12);
            month.setValue(m);
            day.setMinValue(1);
            updateDayRange();
            day.setValue(d);
            year.setOnValueChangedListener((p, o, n) -> updateDayRange());
            month.setOnValueChangedListener((p, o, n) -> updateDayRange());
        }

        private NumberPicker wheel(LinearLayout row) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return picker;
        }

        /** Limits the day wheel to the length of the chosen month. */
        private void updateDayRange() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        DateBean.Day day() {
            return new DateBean.Day(year.getValue(), month.getValue(), day.getValue());
        }

        /** yyyymmdd as a number, for ordering. */
        int key() {
            return year.getValue() * 10000 + month.getValue() * 100 + day.getValue();
        }
    }
}
