package com.google.android.gms.common.api;

// Stand-in for Google Play services (not rebuilt).
public class Api {
}
