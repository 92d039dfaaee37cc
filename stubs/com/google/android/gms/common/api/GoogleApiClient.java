package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

// Stand-in for Google Play services (not rebuilt).
public class GoogleApiClient {
    public static final int SIGN_IN_MODE_OPTIONAL = 2;
    private final Context context;
    private ConnectionCallbacks connectionCallbacks;
    private OnConnectionFailedListener connectionFailedListener;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public void connect() {
        connect(SIGN_IN_MODE_OPTIONAL);
    }

    /**
     * Reports synchronously on the calling thread and ignores signInMode, whereas Play services
     * connects asynchronously and reports later through the callbacks.
     */
    public void connect(int signInMode) {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (code == ConnectionResult.SUCCESS) {
            connectionCallbacks.onConnected(null);
        } else {
            connectionFailedListener.onConnectionFailed(new ConnectionResult(code));
        }
    }

    public static class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient(context);
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.connectionFailedListener = listener;
            return this;
        }

        public Builder addApi(Api api, Object... options) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
