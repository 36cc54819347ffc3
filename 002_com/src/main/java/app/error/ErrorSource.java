/*
 * Abstract type whose subclasses supply a Throwable through getError.
 */
package app.error;

public abstract class ErrorSource {
    public abstract Throwable getError();
}
