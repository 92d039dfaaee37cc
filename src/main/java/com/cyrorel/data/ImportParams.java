/*
 * A class with no fields or methods.
 */
package com.cyrorel.data;

public class ImportParams {
}
