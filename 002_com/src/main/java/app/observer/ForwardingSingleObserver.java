/*
 * Forwards success and error to a downstream observer while storing its own subscription in a
 * shared reference, so whoever holds that reference can dispose it.
 */
package app.observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;

public final class ForwardingSingleObserver<T> implements SingleObserver<T> {
    public final AtomicReference<Disposable> disposable;
    public final SingleObserver<? super T> downstream;

    public ForwardingSingleObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> singleObserver) {
        this.disposable = atomicReference;
        this.downstream = singleObserver;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // replace swaps in the new Disposable without disposing the old one; if the reference is
        // already disposed, the new one is disposed at once.
        DisposableHelper.replace(this.disposable, d);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
