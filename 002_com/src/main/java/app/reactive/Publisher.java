/*
 * Source of T values that attaches subscribers accepting T or a supertype.
 */
package app.reactive;

public interface Publisher<T>
{
    void subscribe(Subscriber<? super T> s);
}
