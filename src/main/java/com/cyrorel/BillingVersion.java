/*
 * An enum whose only constant is DEFAULT.
 */
package com.cyrorel;

public enum BillingVersion {
    DEFAULT
}
