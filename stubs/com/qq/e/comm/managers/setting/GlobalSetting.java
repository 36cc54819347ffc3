// Stand-in for the GDT ad SDK's global settings.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static volatile int personalizedState;

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
