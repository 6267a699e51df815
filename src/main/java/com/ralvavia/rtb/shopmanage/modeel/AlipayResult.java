/*
 * Wraps the map that Alipay's payV2 call returns, copying three known keys into fields and
 * ignoring every other key. Callers read the values through the getters, and toString prints all
 * three.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果：resultStatus（"9000" 为支付成功）、result 和 memo。
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Reads the three keys of the map payV2 returned; a null map leaves every value null.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched with TextUtils.equals, so a null key matches none of them. A key that
        // is absent leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, e.g. resultStatus={null};memo={null};result={null}
        // for a null map.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
