/*
 * A callback that hands a single T value to onValueReady.
 */
package app.callback2;

public interface ValueCallback<T> {
    void onValueReady(T value);
}
