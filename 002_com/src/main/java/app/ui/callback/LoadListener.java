/*
 * Callback reporting a load's start, its completion, or an error with a message.
 */
package app.ui.callback;

public interface LoadListener {
    void onStart();

    void onComplete();

    void onError(String msg);
}
