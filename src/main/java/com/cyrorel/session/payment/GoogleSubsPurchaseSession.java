/*
 * A POST to the configured host's subscription path that carries the DataCache ids, an order
 * number, and the purchase JSON and signature unchanged.
 */
package com.cyrorel.session.payment;

import com.cyrorel.data.DataCache;
import com.cyrorel.google.util.Purchase;
import com.cyrorel.net.http.HttpSession;

import java.util.Map;

public class GoogleSubsPurchaseSession extends HttpSession {
    public GoogleSubsPurchaseSession(Purchase purchase, String orderNo) {
        // The host is read when the session is built, so hostParams must already be set.
        super(DataCache.getInstance().hostParams.host + "/payment/google/subs");
        DataCache dataCache = DataCache.getInstance();
        Map<String, String> params = getParams();
        // A null value is left out of the form body by HttpApp, not sent empty.
        params.put("gameId", dataCache.gameId);
        params.put("roleId", dataCache.roleId);
        params.put("serverId", dataCache.serverId);
        params.put("orderNo", orderNo);
        params.put("purchaseData", purchase.getOriginalJson());
        params.put("dataSignature", purchase.getSignature());
    }
}
