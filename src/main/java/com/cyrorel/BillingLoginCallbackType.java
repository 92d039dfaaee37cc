/*
 * An enum whose only constant is NORMAL.
 */
package com.cyrorel;

public enum BillingLoginCallbackType {
    NORMAL
}
