package app.crash.report

import app.remote.error.ApiException

/**
 * Reports API and application errors.
 */
interface ErrorReporter {

    /**
     * Report an API error.
     *
     * @param apiErrorCode HTTP error code
     * @param apiError     exception being thrown
     * @param log          optional message to log
     * @param customKeys   optional custom key/value pairs
     */
    fun reportApiError(
        apiErrorCode: Int,
        apiError: Throwable,
        log: String?,
        customKeys: Map<String, Any>?
    )

    /**
     * Report an application error.
     *
     * @param appError   exception being thrown
     * @param log        optional message to log
     * @param customKeys optional custom key/value pairs
     */
    fun reportAppError(appError: ApiException, log: String? = null, customKeys: Map<String, Any>? = null)
}
