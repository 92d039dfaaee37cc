/*
 * Holds the base URL that GoogleSubsPurchaseSession puts in front of its request path.
 */
package com.cyrorel.data;

public class HostParams {
    public String host;
}
