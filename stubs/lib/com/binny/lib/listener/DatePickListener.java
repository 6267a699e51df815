/*
 * Stand-in for the com.binny.lib date-range picker, written for this project: no published artifact
 * holds these classes. Told the range the user confirmed in DatePickerDialog2.
 */
package com.binny.lib.listener;

import com.binny.lib.bean.DateRange;

public interface DatePickListener {
    void onDateSelected(DateRange dateRange);
}
