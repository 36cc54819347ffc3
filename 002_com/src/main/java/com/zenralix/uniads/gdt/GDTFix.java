/*
 * Installs a native hook around MediaPlayer's reset through JNI, loading the gdtfix library when
 * the class is first used. installHook is synchronized and sets hooked before any work, so it runs
 * at most once even if a later step fails. The hook goes in only when needHook finds an instance
 * _reset method. The native stub is then called, its Method is passed to initializeJNIMethodHook,
 * and hookMediaPlayerReset runs only if that returns true.
 */
package com.zenralix.uniads.gdt;

import android.media.MediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class GDTFix {
    static {
        System.loadLibrary("gdtfix");
    }

    private static native boolean initializeJNIMethodHook(Method fn, boolean isStatic);

    private static native void hookMediaPlayerReset();

    private static native void nativeStub();

    public static boolean hooked = false;

    public static synchronized void installHook() {
        if (hooked) return;
        hooked = true;
        if (needHook()) {
            nativeStub();
            try {
                if (!initializeJNIMethodHook(GDTFix.class.getDeclaredMethod("nativeStub"), true))
                    return;
            } catch (Throwable e) {
                // A failed method lookup or init is printed and leaves the reset hook uninstalled;
                // hooked stays true, so no retry happens.
                e.printStackTrace();
                return;
            }
            hookMediaPlayerReset();
        }
    }

    // The reset hook is only installed when MediaPlayer._reset exists as an instance method.
    private static boolean needHook() {
        boolean needHook;
        try {
            Method fn = MediaPlayer.class.getDeclaredMethod("_reset");
            needHook = (fn.getModifiers() & Modifier.STATIC) == 0;
        } catch (Throwable e) {
            needHook = false;
            e.printStackTrace();
        }
        return needHook;
    }
}
