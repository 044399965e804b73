/*
 * Wraps the payment result map: resultStatus is copied as is, and order is read from out_trade_no
 * inside the JSON under result.
 */
package ej.easyjoy.screenlock.cn.vo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** The map PayTask.payV2 returns: resultStatus, and result holding the merchant order number. */
public class AliPayResult {
    public AliPayResultInfo aliPayResultInfo;

    public AliPayResult(Map<String, String> map) {
        // A null map leaves aliPayResultInfo null, so it must be checked before the status is
        // read.
        if (map == null) {
            return;
        }
        aliPayResultInfo = new AliPayResultInfo();
        aliPayResultInfo.resultStatus = map.get("resultStatus");
        try {
            JsonObject response = JsonParser.parseString(map.get("result")).getAsJsonObject()
                    .getAsJsonObject("alipay_trade_app_pay_response");
            aliPayResultInfo.order = response.get("out_trade_no").getAsString();
        } catch (Exception e) {
            aliPayResultInfo.order = null;
        }
    }

    public static class AliPayResultInfo {
        public String resultStatus;
        public String order;
    }
}
