/*
 * A single-method callback run when an action is triggered.
 */
package app.prompt;

public interface ActionListener {
    void onAction();
}
