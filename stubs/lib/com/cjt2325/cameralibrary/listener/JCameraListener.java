/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary), written for this project: the library is
 * not served by any reachable registry. Told the result of a capture or a recording.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
