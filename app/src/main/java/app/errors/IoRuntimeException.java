package app.errors;

import java.io.IOException;

/**
 * Unchecked exception whose cause is always an IOException, either the given one
 * or one created from the given message.
 */
public class IoRuntimeException extends RuntimeException {
    /**
     * The message is stored on the inner IOException. getMessage here returns that exception's
     * toString.
     */
    public IoRuntimeException(final String message) {super(new IOException(message));}
    public IoRuntimeException(final IOException cause) {super(cause);}
}
