/*
 * Static, process-wide carrier name, filled by EventReporter.buildProperties while null.
 */
package com.zenralix.tdsdk.impl;

public final class CarrierCache {
    public static String carrier;
}
