package com.ralvavia.common.app;

import android.content.Context;

import com.ralvavia.tools.app.AppContextHolder;

/**
 * The application-context holder under this package's name; getContext() is inherited.
 */
public final class AppContext extends AppContextHolder {

    private AppContext() {
    }

    public static Context get() {
        return getContext();
    }
}
