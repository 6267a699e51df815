/*
 * Builds a bottom date-picker dialog with three wheels for year, month and day. The year wheel
 * runs from 1900 to the max year and does not wrap; the month and day wheels wrap around. The
 * wheels start at the requested date, or today when nothing is given. A shared listener runs after
 * every year or month change. It pulls the month back to the max month and rebuilds the day list
 * for that month's length. A separate check keeps the day within the max date. On "完成", the
 * zero-padded wheel values are joined into "yyyy-MM-dd".
 */
package com.ralvavia.rtb.widget.dialog.dateselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog with year, month and day wheels. "完成" reports the date as "yyyy-MM-dd";
 * "取消" reports a cancel. Built through {@link Builder}.
 */
public class DatePickerDialog extends Dialog {

    /**
     * First entry of the year wheel; year index = year - 1900.
     */
    private static final int MIN_YEAR = 1900;
    /**
     * Last year offered when setMaxYear was not called.
     */
    private static final int MAX_YEAR = 2100;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnDateSelectedListener {
        /**
         * @param date the chosen date as "yyyy-MM-dd"
         */
        void onDateSelected(String date);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * A null field means the value was not set; the start fields then fall back to today, and
         * the max fields apply no limit.
         */
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;
        private Integer maxYear;
        private Integer maxMonth;
        private Integer maxDay;
        private boolean hideCloseBtn;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * @param year the year to show first, minus one (e.g. 1989 shows 1990)
         */
        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        /**
         * @param month zero-based month (0 is January)
         */
        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        /**
         * @param day zero-based day of the month (0 is the 1st)
         */
        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        /**
         * Latest year that can be chosen. With setMaxMonth and setMaxDay it gives the latest date.
         */
        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }

        /**
         * @param month 1 to 12, the latest month of the max year
         */
        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
            return this;
        }

        /**
         * @param day the latest day of the max year's max month
         */
        public Builder setMaxDay(int day) {
            this.maxDay = day;
            return this;
        }

        /**
         * Hides the "取消" button; the dialog then closes by "完成" or outside the dialog.
         */
        public Builder setHideCloseBtn(boolean hide) {
            this.hideCloseBtn = hide;
            return this;
        }

        public DatePickerDialog create() {
            // Declared final so the button listeners can dismiss it.
            final DatePickerDialog dialog = new DatePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            float density = context.getResources().getDisplayMetrics().density;
            // Supplies today's year, month and day for any start field left null.
            Calendar now = Calendar.getInstance();

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = createBarButton(context, "取消", Color.parseColor("#666666"));
            TextView finish = createBarButton(context, "完成", Color.parseColor("#FF8E00"));
            bar.addView(cancel);
            // A weighted spacer takes the free width, pushing "完成" to the right edge.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(finish);
            if (hideCloseBtn) {
                // INVISIBLE rather than GONE keeps the button's space in the bar.
                cancel.setVisibility(View.INVISIBLE);
            }
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * density)));

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setGravity(Gravity.CENTER_VERTICAL);
            final LoopView loopYear = addWheel(context, wheels, "年");
            final LoopView loopMonth = addWheel(context, wheels, "月");
            final LoopView loopDay = addWheel(context, wheels, "日");
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The year wheel stops at its ends; month and day keep LoopView's default wrapping.
            loopYear.setNotLoop();
            // The count includes both ends: with maxYear 2024 the list is 1900 to 2024, which is
            // 125 entries.
            loopYear.setArrayList(numbers(MIN_YEAR, (maxYear != null ? maxYear : MAX_YEAR) - MIN_YEAR + 1));
            // setSelectYear(1989) gives index 90, which is "1990". Without it, today's year 2024
            // gives index 124. LoopView clamps an out-of-range index to the list.
            loopYear.setCurrentItem(selectYear != null ? selectYear + 1 - MIN_YEAR
                    : now.get(Calendar.YEAR) - MIN_YEAR);
            loopMonth.setArrayList(numbers(1, 12));
            // Index 0 is "01"; Calendar.MONTH is also zero-based, so it can be used directly.
            loopMonth.setCurrentItem(selectMonth != null ? selectMonth : now.get(Calendar.MONTH));
            // Must come after the year and month are set, since daysOf reads their current values.
            loopDay.setArrayList(numbers(1, daysOf(loopYear, loopMonth)));
            // DAY_OF_MONTH starts at 1, so subtract 1 to get the list index.
            loopDay.setCurrentItem(selectDay != null ? selectDay : now.get(Calendar.DAY_OF_MONTH) - 1);

            // After a year or month change: keep within the max date, then fit the day list to
            // the month's length.
            final LoopListener monthSync = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // In the max year, a month past maxMonth snaps back. With maxMonth 6, choosing
                    // "09" sets index 5, which is "06".
                    if (isMaxYear(loopYear) && maxMonth != null
                            && Integer.parseInt(loopMonth.getCurrentItemValue()) > maxMonth) {
                        loopMonth.setCurrentItem(maxMonth - 1);
                    }
                    // The day index is read before setArrayList, because setArrayList resets the
                    // scroll and could change the shown day.
                    int day = loopDay.getCurrentItem();
                    int days = daysOf(loopYear, loopMonth);
                    loopDay.setArrayList(numbers(1, days));
                    // Keeps the day within the new month. Moving from 31 January to February 2023
                    // gives min(30, 27) = index 27, which is the 28th.
                    loopDay.setCurrentItem(Math.min(day, days - 1));
                    clampDay(loopYear, loopMonth, loopDay);
                }
            };
            loopYear.setListener(monthSync);
            loopMonth.setListener(monthSync);
            // Changing only the day cannot change the month's length, so just the max-date check
            // is needed.
            loopDay.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    clampDay(loopYear, loopMonth, loopDay);
                }
            });
            // setCurrentItem does not call listeners, so this call applies the max-date limit and
            // the day-list fit to the starting values. It matters when today is past the max date.
            // The item argument is not used.
            monthSync.onItemSelect(0);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, on both buttons.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Wheel values are at least two digits and years are four, so 2024, 3 and
                        // 5 give "2024-03-05".
                        listener.onDateSelected(loopYear.getCurrentItemValue() + "-"
                                + loopMonth.getCurrentItemValue() + "-" + loopDay.getCurrentItemValue());
                    }
                }
            });

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // Removing the window's decor padding lets the white content reach the screen edges at
            // full width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            // The dialog slides in from the bottom.
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            return dialog;
        }

        private boolean isMaxYear(LoopView loopYear) {
            // Parses the year wheel's current text, so it compares actual years, not indexes.
            return maxYear != null && Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear;
        }

        private void clampDay(LoopView loopYear, LoopView loopMonth, LoopView loopDay) {
            // Applies only when a full max date is set and the wheels show the max year and max
            // month. With maxDay 15, the day "20" is moved to index 14, which is "15".
            if (isMaxYear(loopYear) && maxMonth != null && maxDay != null
                    && Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth
                    && Integer.parseInt(loopDay.getCurrentItemValue()) > maxDay) {
                loopDay.setCurrentItem(maxDay - 1);
            }
        }

        private static int daysOf(LoopView loopYear, LoopView loopMonth) {
            Calendar calendar = Calendar.getInstance();
            // clear() resets every field, so none of the current time carries into the date being
            // checked.
            calendar.clear();
            // Wheel months run 1 to 12 but Calendar months start at 0, hence the - 1.
            calendar.set(Integer.parseInt(loopYear.getCurrentItemValue()),
                    Integer.parseInt(loopMonth.getCurrentItemValue()) - 1, 1);
            // Gives the real month length, including leap years: February 2024 gives 29, and
            // February 2023 gives 28.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        private static TextView createBarButton(Context context, String text, int color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            button.setPadding(padding, 0, padding, 0);
            // The button fills the bar's 48 dp height, so the whole strip can be tapped.
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return button;
        }

        private static LoopView addWheel(Context context, LinearLayout parent, String unit) {
            LoopView wheel = new LoopView(context);
            // Weight 1 gives the three wheels equal shares of the width left after their unit
            // labels.
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unitView = new TextView(context);
            unitView.setText(unit);
            unitView.setTextColor(Color.parseColor("#333333"));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            parent.addView(unitView);
            return wheel;
        }

        /**
         * "count" numbers from "start", two digits at least: numbers(1, 3) gives 01, 02, 03.
         */
        private static List<String> numbers(int start, int count) {
            List<String> values = new ArrayList<>();
            // The count is inclusive of start: numbers(1900, 3) gives 1900, 1901, 1902.
            for (int i = start; i < start + count; i++) {
                values.add(i < 10 ? "0" + i : String.valueOf(i));
            }
            return values;
        }
    }
}
