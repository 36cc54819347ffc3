package app.observer2;

import reactive.EventSubscriber;

/**
 * Relays each callback to downstream unchanged, with no ordering or filtering of its own.
 */
public final class ForwardingObserver extends EventSubscriber<Object> {
    public final EventSubscriber downstream;

    public ForwardingObserver(EventSubscriber parent, EventSubscriber downstream) {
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
