/*
 * Sets up the ad library at start: the page factory, then app info from the callback, then the
 * reporting listener; any failure silently stops the remaining steps.
 */
package com.jalritec.module_base;

import ads.AdManager;
import app.core.ComplianceProvider;
import app.core.LockerPageFactory;

import java.util.Objects;

public final class AppBootstrap {
    public static void init(BootCallback bootCallback) {
        try {
            // The callback must also be a ComplianceProvider; otherwise this cast throws first and
            // nothing is set.
            ComplianceProvider complianceProvider = (ComplianceProvider) bootCallback;
            Objects.requireNonNull(complianceProvider);
            AdManager.setPageFactory(new LockerPageFactory());
            complianceProvider.createAppInfo();
            AdManager.setAppInfo(complianceProvider.createAppInfo());
            AdManager.setEventListener(new AdReportCallback());
        } catch (Throwable unused) {
        }
    }
}
