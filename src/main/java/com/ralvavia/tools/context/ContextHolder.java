package com.ralvavia.tools.context;

import com.ralvavia.tools.app.AppContextHolder;

/**
 * Same holder under the name base/http/ApiCallback uses; getContext() is inherited.
 */
public final class ContextHolder extends AppContextHolder {

    private ContextHolder() {
    }
}
