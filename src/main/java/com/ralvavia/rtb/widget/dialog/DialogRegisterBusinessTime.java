/*
 * Shows a bottom sheet with two identical wheels of times of day in half-hour steps, for choosing
 * an opening and a closing time. Values given to setData must be set before onCreate, which builds
 * the wheels and centers them on those values. A tap on save passes both centered items to the
 * ResultCallback when neither is empty, then dismisses in every case.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.callback.ResultCallback;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogRegisterBusinessTime extends Dialog {


    private  Context mContext;
    private WheelView mOpenWheel;
    /**
     * Two minute suffixes per hour give 48 entries per wheel.
     */
    private String[] MM = {"00","30"};
    /**
     * HH and time are scratch values overwritten on each pass of the loop in onCreate.
     */
    private String HH;
    private String time;
    private WheelView mCloseWheel;

    /**
     * Called without a null check when save succeeds, so it must be non-null.
     */
    private ResultCallback mOnDialogToActivityListener;

    private String mStart;
    private String mEnd;
    private TextView tvSave;

    public DialogRegisterBusinessTime(@NonNull Context context, int theme, ResultCallback onDialogToActivityListener) {
        super(context, theme);

        this.mContext = context;
        mOnDialogToActivityListener = onDialogToActivityListener;
    }

    public DialogRegisterBusinessTime(@NonNull Context context, ResultCallback onDialogToActivityListener) {
        super(context);
        this.mContext = context;
        mOnDialogToActivityListener = onDialogToActivityListener;
    }

    /**
     * Start and end must match wheel entries exactly, such as "8:30", to be found by indexOf in
     * onCreate.
     */
    public void setData(String start,String end){
        mStart = start;
        mEnd = end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_business_time);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        tvSave = findViewById(R.id.tv_time_save);
        mOpenWheel = findViewById(R.id.wv_choose_open_time);
        mCloseWheel = findViewById(R.id.wv_choose_close_time);

        for (int h = 0; h < 24; h++){
            // Hours are not zero-padded, so entries run "0:00", "0:30" and so on up to "23:30".
            HH = h + ":";
            for (int i = 0; i < 2; i++) {
                time = HH + MM[i];
                // Both wheels receive the same 48 entries in the same order, so an index means the
                // same time on either wheel.
                mOpenWheel.addData(time);
                mCloseWheel.addData(time);
            }
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String mOpTime = "";
                String mClTime = "";
                // Concatenating onto an empty string converts the centered item to a String.
                mOpTime += mOpenWheel.getCenterItem();
                mClTime += mCloseWheel.getCenterItem();
                // The parsed times are only logged; the callback receives the raw strings.
                LogUtils.log(""+ DateUtils.parseTime(mOpTime));
                LogUtils.log(""+ DateUtils.parseTime(mClTime));
                // The callback fires only when both strings are non-empty, but the dismiss below
                // runs either way.
                if (!StringUtils.isEmptyObject(mOpTime) && !StringUtils.isEmptyObject(mClTime)){
                    mOnDialogToActivityListener.onResult(mOpTime,mClTime);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // indexOf gives -1 when the value is null or not an entry, e.g. "09:00" against the
        // unpadded "9:00"; that -1 is passed unchanged to setCenterItem.
        int openIndex = mOpenWheel.getData().indexOf(mStart);
        int closeIndex = mCloseWheel.getData().indexOf(mEnd);
        mOpenWheel.setCenterItem(openIndex);
        mCloseWheel.setCenterItem(closeIndex);
        LogUtils.log("DialogRegisterBusinessTime");
    }
}
