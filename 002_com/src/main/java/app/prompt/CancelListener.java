/*
 * A single-method callback run when something is cancelled.
 */
package app.prompt;

public interface CancelListener {
    void onCancel();
}
