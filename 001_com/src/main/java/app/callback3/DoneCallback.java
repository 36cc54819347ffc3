/*
 * Single-method callback signalled once some piece of work finishes.
 */
package app.callback3;

public interface DoneCallback {
	public void onDone();
}
