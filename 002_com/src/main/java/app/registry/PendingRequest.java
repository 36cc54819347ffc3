/*
 * Defines a pending request as anything that exposes its Future through getFuture.
 */
package app.registry;

import java.util.concurrent.Future;

public interface PendingRequest {
    Future getFuture();
}
