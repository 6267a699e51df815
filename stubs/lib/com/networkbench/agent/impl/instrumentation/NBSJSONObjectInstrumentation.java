/*
 * Stand-in for the Tingyun/NetworkBench APM agent, written for this project: the agent is not
 * served by any reachable registry. A plain stand-in that only lets the code run: nothing is
 * measured or reported.
 * Calls go straight to org.json.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {

    private NBSJSONObjectInstrumentation() {
    }

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
