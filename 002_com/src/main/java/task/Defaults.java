/*
 * Holds a single deprecated integer constant, STATUS_OK, fixed at zero.
 */
package task;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deprecated constants.
 */
@Deprecated
public final class Defaults {

    public static final int STATUS_OK = 0;

    static {
        new AtomicInteger(1);
    }
}
