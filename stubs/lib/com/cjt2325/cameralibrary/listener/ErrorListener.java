/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary), written for this project: the library is
 * not served by any reachable registry. Told when the camera or the microphone cannot be used.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
