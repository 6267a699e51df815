package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.listener.DialogToActivityListener;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.WheelView;

import java.util.List;

public class DialogLoginShopTypeArea extends Dialog{

    private TextView dialogTitle;
    private WheelView dialogWheel;
    private TextView dialogSave;

    private Context mContext;
    private String title;
    private List<String> mStringList;
    private String value;
    private DialogToActivityListener mOnDialogToActivityListener;

    /**
     * mStringList may be null, which gives an empty wheel. Its elements must not be null, since
     * toString is called on each one.
     */
    public DialogLoginShopTypeArea(@NonNull Context context, int themeResId, String title, List<String> mStringList, String value, DialogToActivityListener mOnDialogToActivityListener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.mStringList = mStringList;
        this.value = value;
        this.mOnDialogToActivityListener = mOnDialogToActivityListener;
    }

    public DialogLoginShopTypeArea(@NonNull Context context, String title, List<String> mStringList, String value, DialogToActivityListener mOnDialogToActivityListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mStringList = mStringList;
        this.value = value;
        this.mOnDialogToActivityListener = mOnDialogToActivityListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_content_wheel);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);


        dialogTitle = (TextView) findViewById(R.id.tv_dialog_title_type);
        dialogWheel = (WheelView) findViewById(R.id.rc_dialog_wheel);
        dialogSave = (TextView) findViewById(R.id.tv_dialog_save);

        dialogTitle.setText(title);

        if (mStringList != null) {
            for (int i = 0; i < mStringList.size(); i++) {
                dialogWheel.addData("" + mStringList.get(i).toString());
            }
        }

        // A value found at index 0 and a value not found both lead to item 0, so the > 0 test
        // gives the same result as >= 0 would.
        if (mStringList != null && mStringList.indexOf(value) > 0){
            dialogWheel.setCenterItem(mStringList.indexOf(value));
        } else {
            dialogWheel.setCenterItem(0);
        }

        dialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string concatenation turns whatever item is centred into a String before the
                // empty check.
                String s = "" + dialogWheel.getCenterItem();
                if (!ObjectUtils.isEmpty(s)) {
                    // The second argument is always empty, because this dialog has no separate
                    // value to report. The listener must be non-null.
                    mOnDialogToActivityListener.onSelected(s, "");
                    // The dialog closes only after an item is reported. A tap that yields empty
                    // text leaves it open.
                    dismiss();
                }

            }
        });
    }
}
