/*
 * Callback with a single no-argument hook fired on a click.
 */
package app.ui.callback;

public interface ClickListener {
    void onClick();
}
