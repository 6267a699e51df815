/*
 * Stand-in for NCalendar, written for this project: NCalendar is not served by any reachable
 * registry. A plain month view (title with previous/next arrows, weekday row, 6 x 7 grid of day
 * cells, weeks starting on Sunday). Tapping a day inside the date interval selects it and calls
 * the listener with that LocalDate; setInitialDate selects and reports its date. If nothing was
 * reported by the time the view is attached, today's selection is reported then.
 */
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * Unlike the library's NCalendar, which pages between months by swiping and can fold into a week
 * view, this stub shows one month at a time, changes month only through its arrow buttons, and has
 * no week view.
 */
public class NCalendar extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF3F51B5;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final GridLayout grid;
    private final TextView[] cells = new TextView[42];

    private LocalDate selected = new LocalDate();
    /** First day of the month on show. */
    private LocalDate month = selected.withDayOfMonth(1);
    private LocalDate start;
    private LocalDate end;
    private OnCalendarChangedListener listener;
    private boolean reported;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(8);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = headerButton(context, "<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        next = headerButton(context, ">");
        header.addView(previous, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));

        grid = new GridLayout(context);
        grid.setColumnCount(7);
        for (String weekday : WEEKDAYS) {
            TextView label = cell(context);
            label.setText(weekday);
            label.setTextColor(Color.GRAY);
            grid.addView(label, cellParams());
        }
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cell(context);
            cell.setPadding(0, pad, 0, pad);
            final int index = i;
            cell.setOnClickListener(v -> onCellClicked(index));
            cells[i] = cell;
            grid.addView(cell, cellParams());
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** Selects the date given as "yyyy-MM-dd", shows its month and reports it. */
    public void setInitialDate(String date) {
        select(LocalDate.parse(date));
    }

    /** Only days from startDate to endDate ("yyyy-MM-dd", both included) can be selected. */
    public void setDateInterval(String startDate, String endDate) {
        start = LocalDate.parse(startDate);
        end = LocalDate.parse(endDate);
        render();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!reported) {
            report();
        }
    }

    // ---- internals ----

    private void onCellClicked(int index) {
        LocalDate day = dayAt(index);
        if (inInterval(day)) {
            select(day);
        }
    }

    private void select(LocalDate date) {
        selected = date;
        month = date.withDayOfMonth(1);
        render();
        report();
    }

    private void report() {
        if (listener != null) {
            reported = true;
            listener.onCalendarChanged(selected);
        }
    }

    private void showMonth(LocalDate firstDay) {
        month = firstDay;
        render();
    }

    private boolean inInterval(LocalDate day) {
        return (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end));
    }

    /** Day shown in cell index: the grid starts on the Sunday on or before the 1st. */
    private LocalDate dayAt(int index) {
        int offset = month.getDayOfWeek() % 7; // joda: Monday 1 .. Sunday 7
        return month.minusDays(offset).plusDays(index);
    }

    private void render() {
        title.setText(month.getYear() + "-" + (month.getMonthOfYear() < 10 ? "0" : "") + month.getMonthOfYear());
        previous.setEnabled(start == null || month.isAfter(start.withDayOfMonth(1)));
        next.setEnabled(end == null || month.isBefore(end.withDayOfMonth(1)));
        for (int i = 0; i < cells.length; i++) {
            LocalDate day = dayAt(i);
            TextView cell = cells[i];
            cell.setText(String.valueOf(day.getDayOfMonth()));
            boolean selectable = inInterval(day);
            boolean inMonth = day.getMonthOfYear() == month.getMonthOfYear();
            cell.setEnabled(selectable);
            if (day.equals(selected)) {
                cell.setBackgroundColor(SELECTED_COLOR);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setTextColor(!selectable ? Color.LTGRAY : inMonth ? Color.BLACK : Color.GRAY);
            }
        }
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(8), 0, dp(8));
        return button;
    }

    private TextView cell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    private static GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
