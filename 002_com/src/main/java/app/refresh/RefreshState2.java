/*
 * Empty marker interface used as the state type in RefreshHeader.onStateChanged.
 */
package app.refresh;

public interface RefreshState2 {
}
