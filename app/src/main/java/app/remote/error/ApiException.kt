/*
 * Defines the sealed error types for network requests. When no message is given, the base message
 * falls back to the cause's localized message, and an unknown error gets a placeholder cause by
 * default.
 */
package app.remote.error

/**
 * Errors that can occur during a network request.
 */
sealed class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message ?: cause?.localizedMessage, cause) {

    data class NetworkException(
        override val cause: Throwable?
    ) : ApiException(cause = cause)

    data class UnknownException(
        override val cause: Throwable? = Exception("NullObjectNotAccepted")
    ) : ApiException(cause = cause)

    data class WrongInputException(
        val msg: String
    ) : ApiException(message = msg)

}
