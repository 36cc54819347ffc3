package com.jalritec.module_base;

/**
 * Marker type. AppBootstrap.init also requires the instance to be a ComplianceProvider.
 */
public interface BootCallback {
}
