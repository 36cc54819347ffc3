/*
 * Runnable that waits on a focus-metering future and then updates the owner's adView from the
 * outcome: it calls setDisappear(true) first, then show when focus succeeded and hide otherwise.
 */
package focus;

import androidx.camera.core.FocusMeteringResult;

import com.google.common.util.concurrent.ListenableFuture;

public final class FocusResultTask implements Runnable {
    public FocusResultTask(ExpressAdBase$4 receiver, ListenableFuture future) {
        this.owner = receiver;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            // get() blocks the calling thread until the future completes; an exception from it,
            // from the cast or from a view call stops run at that step.
            FocusMeteringResult result = (FocusMeteringResult)this.future.get();
            this.owner.this$0.adView.setDisappear(true);
            if (result.isFocusSuccessful()) {
                this.owner.this$0.adView.show();
            } else {
                this.owner.this$0.adView.hide();
            }
        } catch (Exception e) {
            // focus result unavailable; ignored
        }

    }

    public final ExpressAdBase$4 owner;
    public final ListenableFuture future;
}
