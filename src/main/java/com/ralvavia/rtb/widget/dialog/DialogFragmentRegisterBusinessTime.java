package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.WheelView;

/**
 * 描述：营业时间的选择
 */

public class DialogFragmentRegisterBusinessTime extends BaseDialogFragment2 {

    private TextView tvSave;
    private WheelView mOpenWheel;
    private WheelView mCloseWheel;

    private String mStart;
    private String mEnd;

    private String hourPrefix;
    /**
     * Each hour gets two half-hour steps, so each wheel holds 48 entries: "0:00", "0:30" …
     * "23:30".
     */
    private String[] minuteOptions = {"00", "30"};
    private String time;

    @Override
    public void findViewIDToOnClick() {
        tvSave = (TextView) getBaseDialog().findViewById(R.id.tv_time_save);
        mOpenWheel = (WheelView) getBaseDialog().findViewById(R.id.wv_choose_open_time);
        mCloseWheel = (WheelView) getBaseDialog().findViewById(R.id.wv_choose_close_time);

        // Hours are not zero-padded, so nine-thirty is "9:30", not "09:30".
        for (int i = 0; i < 24; i++) {
            hourPrefix = i + ":";
            for (int j = 0; j < 2; j++) {
                time = hourPrefix + minuteOptions[j];
                mOpenWheel.addData(time);
                mCloseWheel.addData(time);
            }
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openTime = "" + mOpenWheel.getCenterItem();
                String closeTime = "" + mCloseWheel.getCenterItem();

                LogUtils.log(DateUtils.parseTime(openTime) + "");
                LogUtils.log(DateUtils.parseTime(closeTime) + "");

                if (!ObjectUtils.isEmpty(openTime) && !ObjectUtils.isEmpty(closeTime)) {
                    // Without a listener set through setOnDialogFragmentToActivity, this call
                    // throws.
                    mOnDialogFragmentToActivity.onData(openTime, closeTime);
                }

                dismiss();
            }
        });

        // The wheels must be filled first so the preset times can be found. setData values need
        // the exact "H:mm" text above, or indexOf returns -1.
        int open = mOpenWheel.getData().indexOf(mStart);
        int close = mCloseWheel.getData().indexOf(mEnd);

        mOpenWheel.setCenterItem(open);
        mCloseWheel.setCenterItem(close);
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_register_business_time;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }

    private OnDialogFragmentToActivity mOnDialogFragmentToActivity;

    public interface OnDialogFragmentToActivity {
        void onData(String startTime, String endTime);
    }

    public void setOnDialogFragmentToActivity(OnDialogFragmentToActivity listener) {
        this.mOnDialogFragmentToActivity = listener;
    }

    /**
     * Call before the dialog builds its views, since the preset is read only when the wheels are
     * filled.
     */
    public void setData(String openTimw, String closeTime) {
        this.mStart = openTimw;
        this.mEnd = closeTime;
    }

}
