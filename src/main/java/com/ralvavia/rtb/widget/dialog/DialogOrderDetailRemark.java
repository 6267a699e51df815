/*
 * Shows a read-only bottom sheet holding the remark text given to the constructor. It uses full
 * width, bottom gravity and a slide animation, and a touch outside closes it.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;

public class DialogOrderDetailRemark extends Dialog {

    private Context mContext;
    private String mText;

    public DialogOrderDetailRemark(@NonNull Context context,String mText) {
        // BottomDialog is the window theme; the separate animation style is applied in onCreate.
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.mText = mText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_detail_remark);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        TextView tvText = findViewById(R.id.tv_remark_content);
        // The text is fixed at construction; there is no setter to change it later.
        tvText.setText(mText);
    }

}
