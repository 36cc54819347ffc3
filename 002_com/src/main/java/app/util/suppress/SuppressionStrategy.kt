package app.util.suppress

/**
 * Attaches an exception to the cause it was raised alongside; subclasses that can call
 * Throwable.addSuppressed directly override suppress.
 */
open class SuppressionStrategy {

    open fun suppress(cause: Throwable, exception: Throwable) {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
    }
}
