/*
 * Receives a valid install attribution, delivered by AttributionHelper from its main-thread
 * handler.
 */
package com.zenralix.attribute;

public interface AttributionCallback {
    void onAttribute(AttributionStore.Attribute attribute);
}
