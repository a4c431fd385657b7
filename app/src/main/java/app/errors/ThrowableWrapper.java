package app.errors;

/**
 * Unchecked wrapper around any throwable, kept as the cause.
 */
public final class ThrowableWrapper extends RuntimeException {
    /**
     * The message is taken from the cause's toString, or is null when the cause is null.
     */
    public ThrowableWrapper(final Throwable cause) {
        super(cause);
    }
}
