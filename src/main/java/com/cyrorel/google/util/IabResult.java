/*
 * Immutable success flag for a billing step, exposed only through toString.
 */
package com.cyrorel.google.util;

public class IabResult {
    private final boolean success;

    public IabResult(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "IabResult: " + (success ? "success" : "failure");
    }
}
