package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

// Stand-in for Google Play services (not rebuilt).
public class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api();
}
