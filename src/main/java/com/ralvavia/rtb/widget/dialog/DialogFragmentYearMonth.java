/*
 * Builds a bottom wheel picker of "yyyy-MM" labels running from 2018-06 up to the current month.
 * It preselects the current month, or the caller's defaultDuration when that is non-empty. When
 * the finish button is tapped it hands the chosen year, month and a millisecond string for the
 * first day of that month to a DialogDurationListener, then dismisses. defaultDuration is read
 * only while findViewIDToOnClick builds the wheel. The listener is read only at click time.
 */
package com.ralvavia.rtb.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.widget.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogFragmentYearMonth extends BaseDialogFragment2 {

    /**
     * Month labels in ascending order, filled by findViewIDToOnClick and handed to the wheel as
     * its data.
     */
    private List<String> duration = new ArrayList<>();
    /**
     * Set from the device calendar each time findViewIDToOnClick runs, so the list ends in the
     * current year.
     */
    private int MAX_YEAR;//定义最大年份
    /**
     * First year listed; that year starts at month 6 in the loop below.
     */
    private int MIN_YEAR = 2018;//定义最小年份
    private WheelView wh_one;

    public void setDefaultDuration(String defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    /**
     * Expected in the same "yyyy-MM" form as the list items; null or empty keeps the current month
     * as the default.
     */
    private String defaultDuration;
    // 渐变色数组
    private int[] GradientColors = {0xffd3d5db, 0xaad3d5db, 0x00d3d5db, 0x00d3d5db, 0xaad3d5db, 0xffd3d5db};

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_year_month;
    }

    @Override
    public void findViewIDToOnClick() {

        Calendar calendar = Calendar.getInstance();
        MAX_YEAR = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12 to match the labels built below.
        int month = calendar.get(Calendar.MONTH) + 1;
        String defaultItem = "";
        // Pads single-digit months so the default matches list items, e.g. month 3 of year Y
        // becomes "Y-03".
        if (month < 10) {
            defaultItem = MAX_YEAR + "-0" + month;

        } else {
            defaultItem = MAX_YEAR + "-" + month;
        }

        // Lets the outer year loop stop once the inner loop has added the current month.
        boolean isBreak = false;

        // If the device year is below MIN_YEAR, this loop never runs and the wheel gets an empty
        // list.
        for (int year = MIN_YEAR; year < MAX_YEAR + 1; year++) {

            // The first year starts at June and every later year at January; the bound 13 is
            // exclusive, so months run 1..12.
            for (int m = (year == MIN_YEAR ? 6 : 1); m < 13; m++) {

                String item;
                if (m < 10) {
                    item = year + "-0" + m;
                } else {
                    item = year + "-" + m;
                }
                duration.add(item);

                // In the current year, listing stops right after the current month, e.g. month 2
                // adds only "-01" and "-02" for that year.
                if (MAX_YEAR == year) {
                    if (month == m) {
                        isBreak = true;
                        break;
                    }
                }
            }

            if (isBreak) {
                break;
            }

        }

        wh_one = (WheelView) getBaseDialog().findViewById(R.id.wh_one);
        wh_one.addDatas(duration);
        wh_one.setGradientColors(GradientColors);
        // The current month is set first, so a non-empty defaultDuration below overrides it.
        wh_one.setDefaultItem(defaultItem);
        if (!TextUtils.isEmpty(defaultDuration)) {
            wh_one.setDefaultItem(defaultDuration);
        }
        getBaseDialog().findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String time = "";

                // The wheel item is cast straight to String; a null item skips the listener but
                // the dialog still dismisses.
                time = (String) wh_one.getCenterItem();
                String[] split;

                if (time != null) {
                    // A label like "Y-07" splits into year "Y" and month "07", keeping the leading
                    // zero.
                    split = time.split("-");
                    if (dialogDurationListener != null) {
                        // Appending "-01" turns the label into a full "yyyy-MM-dd" date for
                        // DateUtils.dateToMillis.
                        String times = time + "-01";

                        String s = DateUtils.dateToMillis(times);
                        dialogDurationListener.returnDatas(split[0], split[1],s);
                    }
                }

                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Read only inside the finish click handler, so it can be set any time before the tap.
     */
    private DialogDurationListener dialogDurationListener;

    public void setDialogDiscountListener(DialogDurationListener dialogDurationListener) {
        this.dialogDurationListener = dialogDurationListener;
    }

    /**
     * Receives the zero-padded year and month strings plus the string returned by
     * DateUtils.dateToMillis.
     */
    public interface DialogDurationListener {

        void returnDatas(String year, String month,String millis0);
    }

}
