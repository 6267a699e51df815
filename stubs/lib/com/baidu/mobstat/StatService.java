/*
 * Stand-in for Baidu Mobile Stat's StatService, written for this project: the Baidu SDK is not
 * served by any reachable registry. A plain stand-in that only lets the code run: events are
 * dropped, nothing is sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {

    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
