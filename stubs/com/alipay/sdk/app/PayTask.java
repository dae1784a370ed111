/*
 * Stand-in for the Alipay SDK's PayTask (the registry does not serve the Alipay SDK). Payment services are not
 * rebuilt here: there is no Alipay app or server, so every payment ends as cancelled by the user (status 6001),
 * and nothing is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
