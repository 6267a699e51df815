/*
 * Shares one lazily created Gson and a UTF-8 JSON media type, used to build request bodies from
 * Java objects.
 */
package com.ralvavia.rtb.base.http;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.MediaType;

/**
 * description：将JavaBean转为Json
 */
@NBSInstrumented
public abstract class JsonUtils {


    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * gson 懒加载
     */
    public static Gson gson;

    public static Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * getGson never returns null, so the instanceof test is always true and serialisation always
     * goes through the instrumentation wrapper. Any exception is printed and null is returned.
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            Gson gson = getGson();
            json = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, object) : gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
