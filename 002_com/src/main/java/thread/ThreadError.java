/*
 * Thread event that carries an integer error code and a message; it inherits identity equality.
 */
package thread;

public final class ThreadError extends ThreadEvent {
    public final int code;
    public final String message;

    public ThreadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
