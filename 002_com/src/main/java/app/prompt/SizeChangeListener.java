/*
 * Called with the new width and height when a size changes.
 */
package app.prompt;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
