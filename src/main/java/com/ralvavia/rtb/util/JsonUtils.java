/*
 * Wraps one shared Gson instance for converting objects to JSON and back. Parse failures are
 * reported through LogUtils and turned into a null result.
 */
package com.ralvavia.rtb.util;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Json相关工具类
 *
 */


@NBSInstrumented
public class JsonUtils {

    private static Gson gson = null;

    static {
        // Runs once at class load, and gson is private and set only here, so the null checks below
        // always pass.
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 把bean对象转换为json String
     */
    public static String toJson(Object obj) {
        String json = "";
        if (gson != null) {
            json = gson.toJson(obj);
        }
        return json;
    }

    /**
     * 把json String转化为bean对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        LogUtils.log(json);
        T obj = null;
        if (gson != null) {
            try {
                // Any exception, including malformed JSON, yields null, so callers must
                // null-check; Gson also returns null for null input.
                obj = gson.fromJson(json, classOfT);
            } catch (Exception ex) {
                LogUtils.logError("gson", ex.getMessage());
            }
        }
        return obj;
    }
}
