/*
 * Holds mutable static fields shared across the app; every field except packageName starts at its
 * Java default (null, zero or false) until assigned.
 */
package app.core;

import com.jalritec.module_base.BaseApp;

public final class GlobalState {
    public static BaseApp app;

    public static String name;

    public static int count;

    public static boolean isRunning;

    public static boolean isVisible;

    public static boolean isLocked;

    public static String packageName = "com.weltelio.server.ctssilver";

    public static String target;
}
