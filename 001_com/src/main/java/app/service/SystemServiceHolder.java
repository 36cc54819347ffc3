/*
 * Static slots for the Application and a NetworkStatsManager, which stay null until some code
 * assigns them.
 */
package app.service;

import android.app.Application;
import android.app.usage.NetworkStatsManager;

public final class SystemServiceHolder {
    public static Application application;
    public static NetworkStatsManager networkStatsManager;
}
