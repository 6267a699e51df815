/*
 * Stand-in for the Tingyun/NetworkBench APM agent, written for this project: the agent is not
 * served by any reachable registry. A plain stand-in that only lets the code run: nothing is
 * measured or reported.
 * Gives a plain OkHttp builder, with no interceptor added.
 */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {

    private NBSOkHttp3Instrumentation() {
    }

    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
