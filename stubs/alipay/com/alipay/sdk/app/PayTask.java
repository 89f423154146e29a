// Stand-in for the Alipay SDK's PayTask (payment is a billing service that can't be had here).
// It never pays: every order comes back unpaid, resultStatus 4000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", AlipayApi.appId == null ? "app not registered" : "unpaid");
        return result;
    }
}
