package Reflection.android.os;

import java.lang.reflect.Field;

/**
 * Reflection mirror of android.os.BatteryManager's hidden battery-stats binder; null where the
 * platform lacks the field.
 */
public final class BatteryManager {
    public static final Field mBatteryStats = find();

    private static Field find() {
        try {
            Field f = android.os.BatteryManager.class.getDeclaredField("mBatteryStats");
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }
}
