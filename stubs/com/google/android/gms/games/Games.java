package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

// Stand-in for Google Play services (not rebuilt).
public class Games {
    public static final Api API = new Api();
}
