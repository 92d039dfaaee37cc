/*
 * Binds to the Play Store billing service, then lists the owned in-app items and subscriptions,
 * keeping only purchases whose signature verifies against the given RSA public key. startSetup
 * must run first, because the query reads the service field that the connection callback sets;
 * without it, every query reports failure. queryInventoryAsync does its work on a new thread and
 * reports on the main looper, and asyncInProgress rejects a second query until the first has
 * reported. disposeWhenFinished unbinds and clears the connection state.
 */
package com.cyrorel.google.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class IabHelper {
    private static final String TAG = "@CyroRel.IabHelper";
    private final Context context;
    /**
     * The Base64 X.509 public key, decoded again on every signature check.
     */
    private final String signatureBase64;
    private boolean debugLog;
    /**
     * Set on the calling thread and cleared on the main looper just before the query listener
     * runs.
     */
    private boolean asyncInProgress;
    /**
     * Set when the service connects and cleared on disconnect or dispose; while it is null,
     * queryPurchases returns false.
     */
    private IInAppBillingService service;
    /**
     * Kept so that disposeWhenFinished can unbind; it is null if binding was refused or after
     * disposal.
     */
    private ServiceConnection serviceConnection;

    public IabHelper(Context context, String base64PublicKey) {
        // Using the application context means a passed Activity is not held for the life of the
        // helper.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Success only when asInterface turns the binder into a service.
                listener.onIabSetupFinished(new IabResult(service != null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Queries fail from here until onServiceConnected runs again on a reconnect.
                service = null;
            }
        };
        // The explicit package restricts binding to the Play Store's billing service; Android
        // rejects implicit service intents for bindService from Lollipop on.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            // Cleared so that disposeWhenFinished does not unbind a connection that was never
            // bound.
            serviceConnection = null;
            listener.onIabSetupFinished(new IabResult(false));
        }
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Throws on the caller's thread. Because the flag is cleared before the listener is
        // called, the listener itself may start the next query.
        if (asyncInProgress) {
            throw new IabAsyncInProgressException();
        }
        asyncInProgress = true;
        new Thread(() -> {
            Inventory inventory = new Inventory();
            // && short-circuits, so a failed inapp query skips subscriptions. If inapp returns one
            // verified purchase and subs returns RESPONSE_CODE 7, the result is failure, but the
            // inventory still holds the inapp purchase.
            IabResult result = new IabResult(queryPurchases(inventory, "inapp") && queryPurchases(inventory, "subs"));
            logDebug(result.toString());
            // The listener runs on the main thread and receives the inventory that the worker
            // thread filled.
            new Handler(Looper.getMainLooper()).post(() -> {
                asyncInProgress = false;
                listener.onQueryInventoryFinished(result, inventory);
            });
        }).start();
    }

    public void disposeWhenFinished() {
        // A second call finds the connection null and only clears the fields again.
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        service = null;
    }

    /**
     * Returns true only when the service answers RESPONSE_CODE 0. A purchase whose signature fails
     * is logged and skipped without failing the query.
     */
    private boolean queryPurchases(Inventory inventory, String itemType) {
        if (service == null) {
            return false;
        }
        try {
            // Billing API version 3 with a null continuation token requests the first page of
            // owned items.
            Bundle owned = service.getPurchases(3, context.getPackageName(), itemType, null);
            if (owned.getInt("RESPONSE_CODE") != 0) {
                return false;
            }
            ArrayList<String> purchaseData = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are parallel, so signature i belongs to data i. A missing list or a
            // shorter signature list throws, and the catch below turns that into a failed query.
            for (int i = 0; i < purchaseData.size(); i++) {
                if (verifyPurchase(purchaseData.get(i), signatures.get(i))) {
                    // Malformed purchase JSON makes Purchase throw JSONException, which fails the
                    // whole query below.
                    inventory.addPurchase(new Purchase(purchaseData.get(i), signatures.get(i)));
                } else {
                    logDebug("Signature check failed: " + purchaseData.get(i));
                }
            }
            return true;
        } catch (Exception e) {
            logDebug("Error refreshing inventory: " + e);
            return false;
        }
    }

    /**
     * Verifies a SHA1withRSA signature over the data's bytes in the platform default charset. Any
     * exception, such as an undecodable key or signature, counts as a failed check.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT))));
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private void logDebug(String msg) {
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Thrown by queryInventoryAsync while an earlier query has not yet reported.
     */
    public static class IabAsyncInProgressException extends Exception {
    }
}
