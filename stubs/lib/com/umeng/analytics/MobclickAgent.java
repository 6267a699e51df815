/*
 * Stand-in for Umeng's MobclickAgent (analytics), written for this project: the Umeng SDK is not
 * served by any reachable registry. A plain stand-in that only lets the code run: every call is a
 * no-op and nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
