/*
 * Connects the app to Google sign-in and Games, and re-sends owned Google Play subscriptions to
 * the server. getGoogleApiClient lazily builds one shared client whose connection events go to the
 * static listeners, which pass them on to the Callback last given to setCallback. queryOwnedSku
 * starts an in-app billing helper, reads the owned items and hands each subscription order not yet
 * flagged as checked to requestSubs. requestSubs posts the order and sets the flag once the server
 * replies with code 1. The flags are stored through BillingConfiguration, so an order confirmed
 * once is skipped by later queries.
 */
package com.cyrorel.google;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.cyrorel.google.util.IabHelper;
import com.cyrorel.google.util.IabResult;
import com.cyrorel.google.util.Inventory;
import com.cyrorel.google.util.Purchase;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.os.MyEngine;
import com.cyrorel.session.payment.GoogleSubsPurchaseSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.BillingConfiguration;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;

public class GoogleApiService {
    private static final String TAG = "@CyroRel." + GoogleApiService.class.getSimpleName();
    /**
     * Built on the first getGoogleApiClient call that finds a server client id, then kept for the
     * life of the process.
     */
    private static GoogleApiClient googleApiClient;

    /**
     * Holds one receiver at a time: setCallback replaces the previous one, and null drops
     * connection events.
     */
    private static Callback callback;

    /**
     * Returns null without caching anything when server_client_id is missing or empty, so a later
     * call retries the lookup. The client is only built here, not connected.
     */
    public static GoogleApiClient getGoogleApiClient() {
        if (googleApiClient == null) {
            Log.d(TAG, "GoogleApiClient create");
            String serverClientId = "";
            // A failed lookup is logged and then handled the same way as an empty id.
            try {
                serverClientId = ResUtil.getString("server_client_id");
            }catch (Exception e){
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(serverClientId)) {
                Log.d(TAG, "server_client_id is null");
                return null;
            }
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestEmail()
                    .requestIdToken(serverClientId).build();

            googleApiClient = new GoogleApiClient.Builder(MyEngine.getEngine().getContext())
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .addApi(Games.API).build();
        }
        return googleApiClient;
    }

    public static void setCallback(Callback callback) {
        GoogleApiService.callback = callback;
    }

    private static GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnectionSuspended(int i) {
            // Reconnects the same shared client right away in optional sign-in mode.
            googleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);
        }

        @Override
        public void onConnected(Bundle bundle) {
            Log.d(TAG, "GoogleApiClient onConnected");
            if (callback != null) {
                callback.onConnected(bundle);
            }
        }
    };

    private static GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            Log.d(TAG, "GoogleApiClient onConnectionFailed");
            if (callback != null) {
                callback.onConnectionFailed(connectionResult);
            }
        }
    };

    /**
     * GoogleService 是否可用.
     */
    public static boolean isGooglePlayServiceAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(context);
        if (code == ConnectionResult.SUCCESS) {
            LogUtil.e(TAG, "GoogleService is available.");
            return true;
        } else {
            LogUtil.e(TAG, "GoogleService is NOT available.");
            return false;
        }
    }

    /**
     * Returns without doing anything when either the public key or the game id is missing or
     * empty. Otherwise the work runs asynchronously after this method returns: setup, an inventory
     * query that includes the given subscription SKUs, and one requestSubs call for each SKU that
     * has an order id whose check flag is still 0.
     */
    public static void queryOwnedSku(final Context context, final ArrayList<String> skuSubsList) {
        String googlePublicKey = "";
        String googleGameId = "";
        try {
            googlePublicKey = ResUtil.getString("google_public_key");
            googleGameId = ResUtil.getString("google_game_id");
            Log.d(TAG, "google_public_key#" + googlePublicKey);
            Log.d(TAG, "google_game_id#" + googleGameId);
        }catch (Exception e){
            Log.d(TAG, "google_game_id or google_public_key is null");
        }
        if(TextUtils.isEmpty(googlePublicKey) || TextUtils.isEmpty(googleGameId)){
            return;
        }
        final BillingConfiguration billingConfiguration = new BillingConfiguration(context);
        final IabHelper mHelper = new IabHelper(context, googlePublicKey);
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                try {
                    mHelper.queryInventoryAsync(true, null, skuSubsList,
                            new IabHelper.QueryInventoryFinishedListener() {
                                @Override
                                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                                    // A SKU is skipped when it has no purchase or an empty order
                                    // id. A flag other than 0 means the server has already
                                    // accepted that order.
                                    for (String sku : skuSubsList) {
                                        Purchase purchase = inv.getPurchase(sku);
                                        if(purchase != null && !TextUtils.isEmpty(purchase.getOrderId())){
                                            if(billingConfiguration.getGoogleSubsCheck(purchase.getOrderId()) == 0){
                                                requestSubs(context, purchase, billingConfiguration);
                                            }
                                        }
                                    }
                                    // The helper is released after the loop, since the requests
                                    // started above use their own HttpApp.
                                    mHelper.disposeWhenFinished();
                                }
                            });
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                    mHelper.disposeWhenFinished();
                }
            }
        });
    }

    /**
     * Sends the purchase in the background with no progress dialog and no error toast. The flag is
     * set only when the request succeeds and the response code is 1. Any other outcome leaves the
     * flag unchanged, so the next queryOwnedSku sends the order again.
     */
    public static void requestSubs(Context context, final Purchase purchase, final BillingConfiguration billingConfiguration) {
        HttpApp httpApp = new HttpApp(context);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(false);
        HttpSession httpSession = new GoogleSubsPurchaseSession(purchase, null);
        httpApp.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult httpResult) {
                if(httpResult.isSuccess()){
                    BaseJsonResponse baseJsonResponse = new BaseJsonResponse((String)httpResult.getHttpSession().getResponseData());
                    // mark this subscription order as checked
                    if(baseJsonResponse.getCode() == 1){
                        billingConfiguration.setGoogleSubsCheck(purchase.getOrderId(), 1);
                    }
                }
            }
        });
        httpApp.request(httpSession);
    }

    /**
     * Receives the shared client's connection events. onConnected gets the library's hint bundle
     * exactly as it arrived.
     */
    public interface Callback {
        void onConnected(Bundle connectionHint);

        void onConnectionFailed(ConnectionResult result);
    }
}
