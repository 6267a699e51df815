/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary), written for this project: the library is
 * not served by any reachable registry. Listener for the view's left (back) button.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
