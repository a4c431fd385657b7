package app.remote.error

/**
 * Errors that can occur during a network request.
 */
sealed class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message ?: cause?.localizedMessage, cause) {

    /**
     * With no message given, the message falls back to the cause's localized message.
     */
    data class NetworkConnection(
        override val cause: Throwable?
    ) : ApiException(cause = cause)

    /**
     * The default cause keeps the message non-null even when no throwable is supplied.
     */
    data class Unknown(
        override val cause: Throwable? = Exception("NullObjectNotAccepted")
    ) : ApiException(cause = cause)

    /**
     * Carries only a message and never a cause.
     */
    data class WrongApiInput(
        val msg: String
    ) : ApiException(message = msg)

}
