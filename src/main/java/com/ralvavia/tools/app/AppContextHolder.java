/*
 * Hands out the running application object as a static Context, so code holding no Context can
 * still reach app services.
 */
package com.ralvavia.tools.app;

import android.content.Context;

import com.ralvavia.rtb.application.RtbApplication;

/**
 * Static access to the application context.
 */
public class AppContextHolder {

    protected AppContextHolder() {
    }

    public static Context getContext() {
        return RtbApplication.getInstance();
    }
}
