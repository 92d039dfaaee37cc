/*
 * Tests GoogleApiService's Play services client and availability check under Robolectric. Play
 * services counts as present only after installPlayServices adds its package to the shadow package
 * manager.
 */
package com.cyrorel.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.cyrorel.os.MyEngine;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiServiceTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void clientIsBuiltOnceFromServerClientIdAndReportsConnection() {
        // Under this context getGoogleApiClient must give null, and that null must not be kept,
        // because the next call under the application context is expected to build a client.
        MyEngine.getEngine().init(new ContextWrapper(application) {
            @Override
            public String getPackageName() {
                return "android";
            }
        });
        assertNull(GoogleApiService.getGoogleApiClient());
        MyEngine.getEngine().init(application);
        GoogleApiClient client = GoogleApiService.getGoogleApiClient();
        // The same instance on the second call shows that the client is built once and then
        // reused.
        assertSame(client, GoogleApiService.getGoogleApiClient());

        List<String> events = new ArrayList<>();
        GoogleApiService.setCallback(new GoogleApiService.Callback() {
            @Override
            public void onConnected(Bundle connectionHint) {
                events.add("connected");
            }

            @Override
            public void onConnectionFailed(ConnectionResult result) {
                events.add("failed " + result.getErrorCode());
            }
        });
        // GoogleApiClient.connect reports on the calling thread, so each call adds its event at
        // once: first the failure with SERVICE_MISSING, then connected after installation.
        client.connect();
        installPlayServices();
        client.connect();
        assertEquals(Arrays.asList("failed " + ConnectionResult.SERVICE_MISSING, "connected"), events);
    }

    @Test
    public void playServicesCheck() {
        // Robolectric's package manager has no com.google.android.gms until installPlayServices
        // adds it.
        assertFalse(GoogleApiService.isGooglePlayServiceAvailable(application));
        installPlayServices();
        assertTrue(GoogleApiService.isGooglePlayServiceAvailable(application));
    }

    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(application.getPackageManager()).installPackage(info);
    }
}
