/*
 * Parses one purchase JSON string and keeps that string and its signature unchanged, so both can
 * be forwarded exactly as Google Play sent them.
 */
package com.cyrorel.google.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String orderId;
    private final String sku;
    private final String originalJson;
    private final String signature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string for a missing key, so such a purchase still builds; text
        // that is not JSON throws JSONException instead.
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        originalJson = jsonPurchaseInfo;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
