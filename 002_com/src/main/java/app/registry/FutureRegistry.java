/*
 * Holds one static copy-on-write list of pending requests, shared process-wide.
 */
package app.registry;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FutureRegistry {
    public static final CopyOnWriteArrayList<PendingRequest> futures = new CopyOnWriteArrayList<>();
}
