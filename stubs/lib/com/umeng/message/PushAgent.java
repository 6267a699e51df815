/*
 * Stand-in for Umeng's PushAgent (push), written for this project: the Umeng SDK is not served by
 * any reachable registry. A plain stand-in that only lets the code run: no push channel is opened.
 */
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** No-op: there is no push service behind this stand-in. */
    public void onAppStart() {
    }
}
