/*
 * Stand-in for SingleDateAndTimePicker's SingleDateAndTimePickerDialog, written for this project:
 * the library is not served by any reachable registry. The project shows its own dialog around the
 * picker and uses only the two listener types declared here, so this class holds just those.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public final class SingleDateAndTimePickerDialog {

    private SingleDateAndTimePickerDialog() {
    }

    /** Told the date the user confirmed. */
    public interface Listener {
        void onDateSelected(Date date);
    }

    /** Told the picker once the dialog is on screen. */
    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }
}
