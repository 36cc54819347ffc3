/*
 * Consumes items of type T as a Subscriber while publishing items of type R.
 */
package app.reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R>
{
}
