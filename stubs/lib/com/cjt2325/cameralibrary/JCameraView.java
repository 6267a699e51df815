/*
 * Stand-in for CameraLibrary's JCameraView, written for this project: the library is not served
 * by any reachable registry. A camera is a device, so this is a plain stand-in that only lets the
 * screen run: it opens no camera and never captures or records. It shows a notice and a back
 * button (which calls the left click listener), and on onResume tells the error listener that no
 * camera is available. The settings are kept but have no effect.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.listener.MaxReachListener;

public class JCameraView extends FrameLayout {

    /** Limit kind for setMaxReachListener: the recorded file reached its maximum size. */
    public static final int MAX_REACH_SIZE = 1;

    private String saveVideoPath;
    private int features;
    private int mediaQuality;
    private int maxReachKind;
    private MaxReachListener maxReachListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private JCameraListener cameraListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        TextView notice = new TextView(context);
        notice.setText("Camera not available");
        notice.setTextColor(Color.WHITE);
        notice.setGravity(Gravity.CENTER);
        addView(notice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button back = new Button(context);
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    /** Directory recordings would be saved in. */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    /** Which of capture and record the button offers. */
    public void setFeatures(int features) {
        this.features = features;
    }

    /** Recording bit rate. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    /** Listener told when a recording reaches the limit of the given kind (MAX_REACH_SIZE). */
    public void setMaxReachListener(int kind, MaxReachListener listener) {
        this.maxReachKind = kind;
        this.maxReachListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    /** Never called back here: nothing is captured or recorded. */
    public void setJCameraLisenter(JCameraListener listener) {
        this.cameraListener = listener;
    }

    /** Reports through the error listener that no camera can be opened. */
    public void onResume() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    public void onPause() {
    }
}
