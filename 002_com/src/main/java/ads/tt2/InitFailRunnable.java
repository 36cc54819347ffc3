/*
 * Fails every ad request that was queued while SDK initialization ran, posting
 * INITIALIZATION_FAILED with the SDK's code and message to each request's callback at its own
 * index.
 */
package ads.tt2;

import com.zenralix.uniads.internal.UniAdsErrorCode;

import java.util.HashMap;
import java.util.List;

public final class InitFailRunnable implements Runnable {
    public final int code;
    public final String message;
    public final List<TTAdPlugin.PendingAdRequest> pending;

    public InitFailRunnable(int code, String message, List<TTAdPlugin.PendingAdRequest> pending) {
        this.code = code;
        this.message = message;
        this.pending = pending;
    }

    @Override
    public final void run() {
        // The map is built once per run and the same instance is handed to every posted failure.
        HashMap<String, Object> errorDetail = new HashMap<>();
        errorDetail.put("code", code);
        errorDetail.put("message", message);

        for (TTAdPlugin.PendingAdRequest p : pending) {
            p.callback.postFailure(p.index, UniAdsErrorCode.INITIALIZATION_FAILED, errorDetail);
        }
    }
}
