/*
 * Receives its subscription, then each item, a failure or completion, through separate callbacks.
 */
package app.reactive;

public interface Subscriber<T>
{
    void onSubscribe(Subscription s);
    void onNext(T t);
    void onError(Throwable t);
    void onComplete();
}
