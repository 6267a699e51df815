/*
 * Stand-in for the Alipay SDK's PayTask, written for this project: the Alipay SDK is not served by
 * any reachable registry. A plain stand-in that only lets the code run. No payment is ever made,
 * so payV2 never reports success: it answers with resultStatus "6001" (the "cancelled" status),
 * an explanatory memo and an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns at once with an unpaid answer; the order string is not sent anywhere. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available in this build: no payment was made");
        result.put("result", "");
        return result;
    }
}
