/*
 * Shows a year label and a day or month label for a selected local date, with arrows to step back
 * or forward and a picker dialog to jump to a date. Every change of selection ends in
 * refreshDisplay. refreshDisplay clamps the day, updates the labels, recomputes the start and end
 * timestamps of the selected day or whole month, and passes them to the registered
 * TimeChangeListener. The step methods stop at bounds fixed in initView: no later than today (or
 * the current month) and no earlier than a fixed lower month. The mode, the selected date and the
 * two timestamps are state that every handler reads and rewrites.
 */
package com.ralvavia.rtb.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ralvavia.customviews.widget.SwitchMultiButton;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleDateChoice;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * @描述 :自定义日历组件；可支持单月/单日选择;当前时间以前支持查询往前，当前时间以后不支持查询,最多支持从2018年6月份开始查询。
 * 支持设置时间变化监听器来获取自定义日历内部时间变化；
 */

public class CCalendarLayout extends LinearLayout {

    /**
     * Its tab position is taken as the mode by onUnitSwitched, so tab 0 must be day and tab 1
     * month.
     */
    @BindView(R.id.sb_date_unit)
    SwitchMultiButton sb_date_unit;
    /**
     * Tapping the year label or the day/month label opens the picker dialog.
     */
    @BindView(R.id.tv_date_yy)
    TextView tv_date_yy;
    @BindView(R.id.tv_date_mm_dd)
    TextView tv_date_mm_dd;
    /**
     * The arrows step the selection back or forward by one day or one month; initView widens their
     * touch areas.
     */
    @BindView(R.id.iv_date_left)
    ImageView iv_date_left;
    @BindView(R.id.iv_date_right)
    ImageView iv_date_right;

    // 控制模式：默认为日模式；0 一日起始结束；1一个月起始结束
    private int mode = 0;

    // 所选日期
    private LocalDate selectedDate;
    // 起始时间戳
    private long currentStartTime;
    // 结束时间戳
    private long currentEndTime;

    // 最大日期
    private Date maxDayDate;
    /**
     * maxDayDate above is today at midnight, and this is the first day of the current month at
     * midnight; both are set once in initView, and moveToNext refuses to advance a selection at or
     * after them.
     */
    private Date maxMonthDate;

    //最小日期
    private Date minDayDate;
    /**
     * minDayDate is the last millisecond of the first day of the lower-bound month, and this is
     * the last millisecond of its thirtieth day; moveToPrevious stops once the selection's
     * midnight is at or before them, so day mode reaches that first day and month mode stops at
     * that month.
     */
    private Date minMonthDate;

    //日期选择对话框
    private DialogFragmentSingleDateChoice datePickerDialog;

    /**
     * Zero-length array used only as the monitor that showDatePicker locks on.
     */
    private final byte[] lock = new byte[0];

    /**
     * Every constructor inflates and binds through initView, so the child views exist as soon as
     * construction returns.
     */
    public CCalendarLayout(Context context) {
        super(context);
        initView(context);
    }

    public CCalendarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CCalendarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument super constructor only exists from API 21, which is why it carries this
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CCalendarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds the annotated fields and the click handler,
     * selects today, shows it, then computes the step bounds.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_calender, this, true);
        // Binding must come before any use of the fields below; it also wires onViewClicked to the
        // two labels and two arrows.
        ButterKnife.bind(this);

        // Widens each arrow's touch area by 50dp, converted to pixels for the current screen.
        ClickHelper.expandTouchArea(iv_date_left, com.blankj.utilcode.util.SizeUtils.dp2px(50.0F));
        ClickHelper.expandTouchArea(iv_date_right, com.blankj.utilcode.util.SizeUtils.dp2px(50.0F));

        // 默认当前时间
        selectedDate = new LocalDate(DateTimeZone.forTimeZone(TimeZone.getDefault()));

        // 模式切换监听
        sb_date_unit.setOnSwitchListener((position, unit) -> onUnitSwitched(position, unit));

        // Runs before any listener can be set, so at construction it only fills the labels and the
        // timestamps.
        refreshDisplay();

        // Builds today at midnight, with the time fields zeroed, for the day-mode upper bound;
        // setting day 1 on the same Calendar then gives the month-mode upper bound.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDayOfMonth());
        calendar.set(Calendar.MONTH, selectedDate.getMonthOfYear() - 1);
        calendar.set(Calendar.YEAR, selectedDate.getYear());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        maxDayDate = calendar.getTime();

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        maxMonthDate = calendar.getTime();

        // 最小日期
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so 5 is June; the time is set to 23:59:59.999, making
        // the bound the end of that day.
        calendar.set(Calendar.MONTH, 5);
        calendar.set(Calendar.YEAR, 2018);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        minDayDate = calendar.getTime();

        // Same month and time but day 30, the last day of June, as the month-mode lower bound.
        calendar.set(Calendar.DAY_OF_MONTH, 30);
        minMonthDate = calendar.getTime();
    }

    /**
     * 模式切换
     *
     * @param position 位置
     * @param tabText  文本内容
     */
    private void onUnitSwitched(int position, String tabText) {
        mode = position;
        // Entering day mode selects today when the shown month is the current one, and day 1 of
        // that month otherwise; month mode keeps the date unchanged. For example, switching to day
        // mode while a month three back is shown selects its first day.
        if (mode == 0) {
            LocalDate now = new LocalDate();
            // 判断此日期是否与当前月份一致，判断
            if (now.getYear() == selectedDate.getYear()
                    && now.getMonthOfYear() == selectedDate.getMonthOfYear()) {
                selectedDate = now;
            } else {
                selectedDate = selectedDate.withDayOfMonth(1);
            }
        }
        refreshDisplay();
    }

    /**
     * 设置时间
     */
    public void refreshDisplay() {
        // In day mode, a selected day later than today within the current month is pulled back to
        // today before display; days in other months are shown as they are.
        if (mode == 0) {
            tv_date_yy.setText(selectedDate.getYear() + "年");
            LocalDate now = new LocalDate();
            // 判断此日期是否与当前月份一致，判断
            if (now.getYear() == selectedDate.getYear()
                    && now.getMonthOfYear() == selectedDate.getMonthOfYear()) {
                if (selectedDate.getDayOfMonth() > now.getDayOfMonth()) {
                    selectedDate = now;
                }
            }
            tv_date_mm_dd.setText(selectedDate.getMonthOfYear() + "月" + selectedDate.getDayOfMonth() + "日");
        } else {
            tv_date_yy.setText(selectedDate.getYear() + "年");
            tv_date_mm_dd.setText(selectedDate.getMonthOfYear() + "月份");
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, selectedDate.getMonthOfYear() - 1);
        calendar.set(Calendar.YEAR, selectedDate.getYear());

        if (mode == 0) {
            // Day mode spans the selected day from 00:00:00.000 to 23:59:59 with zero
            // milliseconds, both in the default zone.
            DateTime dateTime = new DateTime(selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth(),
                    0, 0, 0);
            currentStartTime = dateTime.toDate().getTime();

            dateTime = dateTime.withTime(23, 59, 59, 0);
            currentEndTime = dateTime.toDate().getTime();
        } else {
            // Month mode spans day 1 at midnight to the month's last day at 23:59:59;
            // getMaximumValue gives that month's length, for example 30 for April or 29 for
            // February of a leap year.
            DateTime dateTime = new DateTime(selectedDate.getYear(), selectedDate.getMonthOfYear(), 1,
                    0, 0, 0);
            currentStartTime = dateTime.toDate().getTime();
            dateTime = dateTime.withDayOfMonth(dateTime.dayOfMonth().getMaximumValue());
            dateTime = dateTime.withTime(23, 59, 59, 0);
            currentEndTime = dateTime.toDate().getTime();
        }

        // After every refresh the listener receives mode == 0 as the day-mode flag, plus both
        // timestamps in epoch milliseconds.
        if (timeChangeListener != null) {
            timeChangeListener.change(mode == 0, currentStartTime, currentEndTime);
        }
    }

    /**
     * Both getters return the values computed by the last refreshDisplay call.
     */
    public long getCurrentEndTime() {
        return currentEndTime;
    }

    public long getCurrentStartTime() {
        return currentStartTime;
    }

    /**
     * Null until setTimeChangeListener is called; refreshDisplay skips the callback while it is
     * null.
     */
    private TimeChangeListener timeChangeListener;

    public void setTimeChangeListener(TimeChangeListener l) {
        timeChangeListener = l;
    }

    public interface TimeChangeListener {
        void change(boolean bIsDayMode, long startTime, long endTime);
    }


    /**
     * 移到上一个时间
     */
    private void moveToPrevious() {
        if (mode == 0) {
            // Compares the selection's midnight with minDayDate, so stepping back stops once the
            // first allowed day is shown.
            if (selectedDate.toDate().getTime() <= minDayDate.getTime()) {
                return;
            } else {
                selectedDate = selectedDate.plusDays(-1);
            }
        } else {
            if (selectedDate.toDate().getTime() <= minMonthDate.getTime()) {
                return;
            } else {
                // After stepping a month, the day becomes today if that month is the current one,
                // else day 1, matching onUnitSwitched.
                selectedDate = selectedDate.plusMonths(-1);
                LocalDate now = new LocalDate();
                if (selectedDate.getYear() == now.getYear()
                        && selectedDate.getMonthOfYear() == now.getMonthOfYear()) {
                    selectedDate = now;
                } else {
                    selectedDate = selectedDate.withDayOfMonth(1);
                }
            }
        }
        refreshDisplay();
    }

    /**
     * 移到下一个时间
     */
    private void moveToNext() {
        if (mode == 0) {
            // Stops when the selected day's midnight is at or after today's midnight.
            if (selectedDate.toDate().getTime() >= maxDayDate.getTime()) {
                return;
            } else {
                selectedDate = selectedDate.plusDays(1);
            }
        } else {
            // In month mode the selection is day 1 or today; once the current month is reached,
            // either is at or after maxMonthDate, so stepping stops there.
            if (selectedDate.toDate().getTime() >= maxMonthDate.getTime()) {
                return;
            } else {
                selectedDate = selectedDate.plusMonths(1);
                LocalDate now = new LocalDate();
                if (selectedDate.getYear() == now.getYear()
                        && selectedDate.getMonthOfYear() == now.getMonthOfYear()) {
                    selectedDate = now;
                } else {
                    selectedDate = selectedDate.withDayOfMonth(1);
                }
            }
        }
        refreshDisplay();
    }


    /**
     * Either label opens the picker; each arrow steps one day or one month.
     */
    @OnClick({R.id.tv_date_mm_dd, R.id.tv_date_yy, R.id.iv_date_left, R.id.iv_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_mm_dd:
            case R.id.tv_date_yy:
                showDatePicker();
                break;
            case R.id.iv_date_left:
                moveToPrevious();
                break;
            case R.id.iv_date_right:
                moveToNext();
                break;
            default:
                break;
        }
    }

    /**
     * 显示日期选择界面
     */
    private void showDatePicker() {
        // Reuses a single dialog and returns early while it reports being shown, so repeated taps
        // never open a second copy.
        synchronized (lock) {
            if (datePickerDialog != null && datePickerDialog.isShow()) {
                return;
            }
            if (datePickerDialog == null) {
                datePickerDialog = new DialogFragmentSingleDateChoice();
            }
            // The picker's default is the selected date, keeping the current time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDayOfMonth());
            calendar.set(Calendar.MONTH, selectedDate.getMonthOfYear() - 1);
            calendar.set(Calendar.YEAR, selectedDate.getYear());
            Date defaultDate = calendar.getTime();//默认时间

            Calendar calendarMin = Calendar.getInstance();
            Calendar calendarMax = Calendar.getInstance();

            //最小日期
            calendarMin.set(Calendar.DAY_OF_MONTH, 1);
            // The picker's lower bound is day 1 of month index 5 (June) in the same year as the
            // step bound, at the current time of day.
            calendarMin.set(Calendar.MONTH, 5);
            calendarMin.set(Calendar.YEAR, 2018);

            //最大日期(本年底)
            calendarMax.set(Calendar.MONTH, 11);
            // The picker's upper bound is the last millisecond of December 31 of the current year,
            // later than the step bounds.
            calendarMax.set(Calendar.DAY_OF_MONTH, 31);
            calendarMax.set(Calendar.HOUR_OF_DAY, 23);
            calendarMax.set(Calendar.MINUTE, 59);
            calendarMax.set(Calendar.SECOND, 59);
            calendarMax.set(Calendar.MILLISECOND, 999);
            Date minDate = calendarMin.getTime();
            Date maxDate = calendarMax.getTime();

            // 标记是否显示日期
            if (mode == 1) {
                // Month mode hides the picker's day column.
                datePickerDialog.enableDayShow(false);
            } else {
                datePickerDialog.enableDayShow(true);
            }

            datePickerDialog.setDefaultDate(defaultDate);
            datePickerDialog.setMinDate(minDate);
            datePickerDialog.setMaxDate(maxDate);
            datePickerDialog.setLisener(date -> onPickerDateChanged(date));
            datePickerDialog.setDisplayListener(picker -> onPickerDisplayed(picker));
            datePickerDialog.setOnDialogFragmentToActivity(this::onDateSelected);
            // getContext() must be an AppCompatActivity, or this cast throws ClassCastException.
            datePickerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "DialogFragmentSingleDateChoice");
            // Marks the dialog as shown so the early return above applies to later taps.
            datePickerDialog.setShow(true);
        }
    }

    //日期选择回调
    private void onDateSelected(Date date) {
        // Reads the year, the month (plus one, since Calendar months start at 0) and the day in
        // the default zone, dropping the time; the refresh then applies the clamp and notifies the
        // listener.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        selectedDate = new LocalDate(year, month, day);
        refreshDisplay();
    }

    /**
     * 日期改变回调
     *
     * @param date
     */
    private static void onPickerDateChanged(Date date) {

    }

    /**
     * 对象显示
     */
    private static void onPickerDisplayed(SingleDateAndTimePicker picker) {

    }
}
