/*
 * Stand-in for OkGo's HttpParams, written for this project: OkGo is not served by any reachable
 * registry. It holds request parameters in insertion order, each key mapped to its list of values,
 * in the public field urlParamsMap for the project's HttpHelper to read.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    /** Parameter name to its values, in the order the names were first put. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /**
     * Adds value under key. By default (no flag, or true) it replaces the values already held for
     * key; with false it is appended to them. A null key or value is ignored.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        } else if (replace) {
            values.clear();
        }
        values.add(value);
    }
}
