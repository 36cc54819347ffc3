/*
 * Subscriber that shares the parent's subscription through super(parent, true). It passes each
 * onNext, onError and onCompleted straight to downstream, unchanged and without any locking.
 */
package app.observer2;

import rx.Subscriber;

public final class ForwardingObserver extends Subscriber<Object> {
    public final Subscriber downstream;

    public ForwardingObserver(Subscriber parent, Subscriber downstream) {
        super(parent, true);
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onNext(Object o) {
        downstream.onNext(o);
    }
}
