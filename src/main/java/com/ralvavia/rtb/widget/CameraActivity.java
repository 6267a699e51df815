/*
 * Full-screen, portrait video recording screen that returns the recorded file to its caller.
 * onCreate sets the window flags and then asks for audio and camera permission. initViews inflates
 * the layout and configures the camera view only once both permissions are held, either straight
 * away or later from onRequestPermissionsResult. A finished recording ends the activity with
 * RESULT_OK and the file as the Intent data, while the left button closes it with no result set.
 * Until initViews runs, jCameraView stays null, which is why the lifecycle forwards check it.
 */
package com.ralvavia.rtb.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.MaxReachListener;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.ralvavia.common.file.StoragePaths;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ToastUtils;

import java.io.File;

/**
 * 录制视频
 */

public class CameraActivity extends AppCompatActivity {

    /**
     * Links the permission result in onRequestPermissionsResult to the request made in
     * getPermissions.
     */
    private static final int GET_PERMISSION_REQUEST = 1001;//权限请求码
    /**
     * Null until initViews runs, and stays null for the whole visit if a permission is refused.
     */
    private JCameraView jCameraView;

    /**
     * Below API 23 permissions are granted at install, so the view is built at once. Otherwise a
     * request is made only when either permission is missing, and building waits for the result
     * callback.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            } else {
                initViews();
            }
        } else {
            initViews();
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_camera);
        jCameraView = (JCameraView) findViewById(R.id.j_cameraView);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(StoragePaths.getStorageDir(CameraActivity.this) + "/video/");
        jCameraView.setFeatures(258);
        jCameraView.setMediaQuality(5242880);
        // When the library reports that the size limit was reached, only a toast is shown and the
        // activity is not closed.
        jCameraView.setMaxReachListener(JCameraView.MAX_REACH_SIZE, new MaxReachListener() {
            @Override
            public void maxReach() {
                ToastUtils.show("视频大小已经最大");
            }
        });
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            // A missing recording permission at record time is shown as a short toast rather than
            // closing the screen.
            @Override
            public void AudioPermissionError() {
                Toast.makeText(CameraActivity.this, "请在设置中开启程序的录音权限", Toast.LENGTH_SHORT).show();
            }
        });

        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing here leaves the result unset, so the caller receives RESULT_CANCELED.
                CameraActivity.this.finish();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The preview frame is not passed on, so its pixel memory is released right away.
                if (firstFrame != null) {
                    firstFrame.recycle();
                }
                Intent data = new Intent();
                // An empty path still yields RESULT_OK, but with an Intent whose data is null, so
                // callers must check getData().
                if (!TextUtils.isEmpty(url)) {
                    data.setData(Uri.fromFile(new File(url)));
                }

                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set. setContentView only
        // happens later in initViews, so this order holds even when permissions are already
        // granted.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This may call initViews synchronously, so it has to come after the window setup above.
        getPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view exists only after permissions were granted, so the camera is paused or
        // resumed only in that case.
        if (jCameraView != null) {
            jCameraView.onPause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (jCameraView != null) {
            jCameraView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // Counts refused permissions. For example, audio granted and camera refused gives 1,
            // which shows the settings hint and leaves the screen without content.
            int size = 0;
            // grantResults follows the order of the request array: index 0 is RECORD_AUDIO and
            // index 1 is CAMERA.
            if (grantResults.length >= 1) {
                //录音权限
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted) {
                    size++;
                }
                //相机权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    size++;
                }
                if (size == 0) {
                    initViews();
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
