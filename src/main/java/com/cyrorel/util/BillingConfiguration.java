/*
 * Stores an integer per order in private SharedPreferences under the key google_subs_check_ plus
 * the order id. An order that was never set reads as 0. apply writes to disk asynchronously, but
 * later reads see the new value at once.
 */
package com.cyrorel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingConfiguration {
    private static final String GOOGLE_SUBS_CHECK = "google_subs_check_";
    private final SharedPreferences preferences;

    public BillingConfiguration(Context context) {
        preferences = context.getSharedPreferences("billing_configuration", Context.MODE_PRIVATE);
    }

    public int getGoogleSubsCheck(String orderId) {
        return preferences.getInt(GOOGLE_SUBS_CHECK + orderId, 0);
    }

    public void setGoogleSubsCheck(String orderId, int check) {
        preferences.edit().putInt(GOOGLE_SUBS_CHECK + orderId, check).apply();
    }
}
