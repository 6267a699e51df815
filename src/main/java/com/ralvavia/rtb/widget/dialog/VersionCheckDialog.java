/*
 * Drives an update-download dialog through five states set by setStatus, which updates the main
 * button, the progress bar, and the status, progress and speed texts. The state is stored so the
 * main button can hand it to VersionListener.firstClick, which lets the listener decide what a tap
 * means in that state. The second button calls secondClick. Views are bound in onCreate, so
 * setStatus works only after the dialog has been created.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.ralvavia.rtb.R;

/**
 * 版本检察自定义dialog
 */

public class VersionCheckDialog extends Dialog {
    public VersionCheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    private VersionListener versionListener;
    private TextView tv_status;
    private TextView tv_progress;
    private TextView tv_speed;
    private ProgressBar progress_download;
    private Button tv_first;
    private Button tv_cancel;
    /**
     * Holds the last value passed to setStatus. It starts at 0, which equals NO_START.
     */
    private int currentStatus;
    /**
     * Status codes run from 0 to 4 in the order of a download's life. For any other value,
     * setStatus only stores it and changes no view.
     */
    public static final int NO_START = 0;//未开始
    public static final int READY = NO_START + 1;//准备下载
    public static final int DWONLOADING = READY + 1;//下载
    public static final int DWONLOAD_FINISH = DWONLOADING + 1;//下载完成
    public static final int DWONLOAD_FAIL = DWONLOAD_FINISH + 1;//下载失败

    public void setVersionListener(VersionListener versionListener) {
        this.versionListener = versionListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_check, null);
        setContentView(view);
        // Neither the back key nor an outside touch closes the dialog, so it stays until code
        // dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);//取消返回键
        tv_status = view.findViewById(R.id.tv_status);
        tv_progress = view.findViewById(R.id.tv_progress);
        progress_download = view.findViewById(R.id.progress_download);
        tv_speed = view.findViewById(R.id.tv_speed);
        tv_first = view.findViewById(R.id.tv_first);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_first.setOnClickListener(v -> {
            if (versionListener != null) {
                versionListener.firstClick(v, currentStatus);
            }
        });
        tv_cancel.setOnClickListener(v -> {
            if (versionListener != null) {
                versionListener.secondClick(v);
            }
        });

    }

    /**
     * progress is a percentage shown as text and on the bar. speed is shown only while
     * downloading. extra becomes the status text while downloading or after a failure.
     */
    public void setStatus(int status, int progress, String speed, String extra) {
        StringBuilder sb = new StringBuilder();
        this.currentStatus = status;
        switch (status) {
            case NO_START:
                tv_status.setText("未开始");
                tv_progress.setText("");
                // Without Wi-Fi, a data-usage warning fills the speed line; on Wi-Fi the line is
                // set from the empty builder and so cleared.
                if (!NetworkUtils.isWifiConnected())
                    sb.append("(检测到未连接到wifi,请注意流量消耗)");
                tv_first.setText("开始");
                tv_first.setEnabled(true);
                tv_cancel.setEnabled(true);
                tv_speed.setText(sb.toString());
                break;
            case READY:
                tv_speed.setText("");
                tv_progress.setText("");
                progress_download.setProgress(0);
                tv_status.setText("连接中");
                // An indeterminate bar covers the connecting phase, when no percentage is known
                // yet. Every later state switches it back off.
                progress_download.setIndeterminate(true);
                tv_first.setText("下载中");
                // The main button is disabled in READY and DWONLOADING, so firstClick never
                // receives those two codes.
                tv_first.setEnabled(false);
                tv_cancel.setEnabled(true);
                break;
            case DWONLOADING:
                progress_download.setIndeterminate(false);
                tv_speed.setText(speed);
                progress_download.setProgress(progress);
                tv_progress.setText(progress + "%");
                tv_status.setText(extra);
                tv_first.setText("下载中");
                tv_first.setEnabled(false);
                tv_cancel.setEnabled(true);
                break;
            case DWONLOAD_FINISH:
                progress_download.setIndeterminate(false);
                // The bar is forced full, but the text still shows the progress argument, so
                // callers pass 100 to keep the two in step.
                progress_download.setProgress(100);
                tv_speed.setText("");
                tv_progress.setText(progress + "%");
                tv_status.setText("下载完毕");
                tv_first.setText("安装");
                tv_first.setEnabled(true);
                tv_cancel.setEnabled(true);
                break;
            case DWONLOAD_FAIL:
                progress_download.setIndeterminate(false);
                tv_speed.setText("");
                tv_progress.setText(progress + "%");
                tv_status.setText(extra);
                tv_first.setText("重试");
                tv_first.setEnabled(true);
                tv_cancel.setEnabled(true);
                break;
        }
    }


    public interface VersionListener {
        void firstClick(View v, int status);

        void secondClick(View v);
    }
}
