/*
 * Runs GoogleApiService's billing flow under Robolectric. One test binds a fake billing service
 * and counts the unbound connections, checking that no order is marked. The other reports
 * subscription purchases to a local SdkServer and checks the per-order mark in
 * BillingConfiguration. Each test starts a fresh server, points DataCache's host at it and gives
 * MyEngine the application context. Background work is awaited by polling the main looper with
 * short sleeps.
 */
package com.cyrorel.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.cyrorel.data.DataCache;
import com.cyrorel.data.HostParams;
import com.cyrorel.google.util.Purchase;
import com.cyrorel.os.MyEngine;
import com.cyrorel.server.SdkServer;
import com.cyrorel.util.BillingConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Order id GPA.1 is the key the tests read from BillingConfiguration.
     */
    private static final String ORDER = "{\"orderId\":\"GPA.1\",\"productId\":\"sub.month\"}";
    private final Application application = RuntimeEnvironment.getApplication();
    private final BillingConfiguration config = new BillingConfiguration(application);
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getHost reports the port actually used.
        server = new SdkServer(0);
        DataCache.getInstance().hostParams = new HostParams();
        DataCache.getInstance().hostParams.host = server.getHost();
        MyEngine.getEngine().init(application);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queryOwnedSkuReportsNoUnpaidOrUnverifiedOrder() throws Exception {
        queryOwnedSku(new IInAppBillingService.Stub(), 1);
        List<String> queried = new ArrayList<>();
        queryOwnedSku(new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                queried.add(type);
                Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
                // Appends ORDER and a signature at the same index of both parallel lists in the
                // base class's empty answer.
                owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(ORDER);
                owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("c2lnbg==");
                return owned;
            }
        }, 2);
        assertTrue(queried.contains("subs"));
        assertEquals(0, config.getGoogleSubsCheck("GPA.1"));
    }

    @Test
    public void requestSubsMarksOrderCheckedOnlyOnCodeOne() throws Exception {
        requestSubs(new Purchase(ORDER, ""));
        assertEquals(0, config.getGoogleSubsCheck("GPA.1"));
        requestSubs(new Purchase(ORDER, "c2lnbg=="));
        assertEquals(1, config.getGoogleSubsCheck("GPA.1"));
        // Once the server is stopped, the POST fails, but requestSubs still expects main-looper
        // work, and GPA.2 must stay unmarked.
        server.stop();
        requestSubs(new Purchase(ORDER.replace("GPA.1", "GPA.2"), "c2lnbg=="));
        assertEquals(0, config.getGoogleSubsCheck("GPA.2"));
    }

    /**
     * Makes store the service bound for the billing intent and runs the query. It then polls up to
     * 250 times at 20 ms (about 5 s) until the given number of connections have been unbound, and
     * finally requires that no further main-looper work arrive within 1 s.
     */
    private void queryOwnedSku(IInAppBillingService.Stub store, int disposed) throws InterruptedException {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Robolectric passes store to onServiceConnected, and asInterface finds store itself
        // through the interface attached in its constructor.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("a", "b"), store);
        GoogleApiService.queryOwnedSku(application, new ArrayList<>(Arrays.asList("sub.month", "sub.year")));
        for (int i = 0; i < 250 && shadowOf(application).getUnboundServiceConnections().size() < disposed; i++) {
            // Runs posted main-looper tasks, such as the inventory result, so that the flow can
            // reach its unbind.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(disposed, shadowOf(application).getUnboundServiceConnections().size());
        assertFalse(awaitMainLooper(1000));
    }

    private void requestSubs(Purchase purchase) throws InterruptedException {
        GoogleApiService.requestSubs(application, purchase, config);
        assertTrue(awaitMainLooper(5000));
    }

    /**
     * Sleeps in 20 ms steps while the main looper is idle and returns false once millis have
     * passed with nothing queued; otherwise it runs the queued tasks and returns true. With millis
     * 1000 and no task arriving, it returns false after about one second.
     */
    private static boolean awaitMainLooper(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
