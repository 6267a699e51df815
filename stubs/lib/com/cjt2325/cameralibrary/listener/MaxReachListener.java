/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary), written for this project: the library is
 * not served by any reachable registry. Told when a recording reaches the limit it was registered for (see
 * JCameraView.setMaxReachListener).
 */
package com.cjt2325.cameralibrary.listener;

public interface MaxReachListener {
    void maxReach();
}
