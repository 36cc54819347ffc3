package Reflection.com.android.internal.app;

import java.lang.reflect.Method;

/**
 * Reflection mirror of the hidden com.android.internal.app.IBatteryStats; null where the platform
 * lacks the member.
 */
public final class IBatteryStats {
    public static final Method computeChargeTimeRemaining = find();

    private static Method find() {
        try {
            Method m = Class.forName("com.android.internal.app.IBatteryStats").getMethod("computeChargeTimeRemaining");
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
