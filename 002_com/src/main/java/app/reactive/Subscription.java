/*
 * Lets a subscriber ask for n more items or stop delivery.
 */
package app.reactive;

public interface Subscription
{
    void request(long n);
    void cancel();
}
