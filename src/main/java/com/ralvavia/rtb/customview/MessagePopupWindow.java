/*
 * Shows a non-focusable popup built from a layout passed by the caller, with a message text view
 * and a tappable content area. The constructor inflates and configures the window, and initViews
 * then measures the content once and wires the click. setMessage changes the text later, and
 * getWidth and getHeight report the cached size.
 */
package com.ralvavia.rtb.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MessagePopupWindow extends PopupWindow {
    private TextView messageText;
    private Context context;
    private View contentView;
    private int contentWidth,contentHeight;
    public PopupClickListener clickListener;

    public MessagePopupWindow(Context context, int contentId) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(contentId, null, true);
        setOutsideTouchable(false);
        setContentView(contentView);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        initViews();
    }

    private void initViews() {
        // measure(0, 0) passes UNSPECIFIED specs, so the cached size is the content's natural
        // size. It is taken before any setMessage call, so later text changes do not update it.
        contentView.measure(0, 0);
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();
        messageText = contentView.findViewById(R.id.tv_text);
        contentView.findViewById(R.id.v_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The popup is dismissed before the listener runs; with a null listener a tap only
                // dismisses.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public void setMessage(String text) {
        messageText.setText(text);
    }

    @Override
    public int getWidth() {
        // Returns the measured pixel size rather than the WRAP_CONTENT value given to setWidth and
        // setHeight in the constructor.
        return contentWidth;
    }

    @Override
    public int getHeight() {
        return contentHeight;
    }

    public interface PopupClickListener{
        void onClick();
    }

}
