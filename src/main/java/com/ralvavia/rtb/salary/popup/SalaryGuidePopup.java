/*
 * A full-width guide popup that closes on any touch release on its content, or on a tap of the
 * dismiss icon. The text view has a click listener that does nothing.
 */
package com.ralvavia.rtb.salary.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvavia.rtb.R;

@SuppressLint("InflateParams")
public class SalaryGuidePopup extends PopupWindow {
    private Context context;
    private View contentView;

    public SalaryGuidePopup(Context mContext) {
        this.context = mContext;
        contentView = LayoutInflater.from(context).inflate(R.layout.salary_guide_popup_window, null, true);
        //必须设置
        this.setOutsideTouchable(true);
        //重写触摸消失监听
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentView.findViewById(R.id.popup_content).getTop();
                event.getY();
                // Unlike the bonus popup, any release anywhere on the content view closes it,
                // whatever its position.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus while it is shown.
        setFocusable(true);

        initListeners();
    }

    private void initListeners() {
        contentView.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The empty listener makes the text clickable, so taps on it are consumed there and do not
        // reach the content view's dismissing touch handler.
        contentView.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
