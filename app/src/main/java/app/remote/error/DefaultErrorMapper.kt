/*
 * Turns any throwable from a network call into an ApiException. It checks for an already mapped
 * error first, then HTTP errors, then connectivity failures, and otherwise falls back to an
 * unknown error. Every path except connectivity failures also sends a report.
 */
package app.remote.error

import app.crash.report.ErrorReporter
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class DefaultErrorMapper(private val logger: ErrorReporter) : ErrorMapper {

    override fun mapError(throwable: Throwable): ApiException {
        if (throwable is ApiException) {
            logger.reportAppError(throwable)
            return throwable
        }
        if (throwable is HttpException) {
            val responseCode = throwable.code()
            // string() reads the body stream to its end, so the body cannot be read a second time.
            val errorBody = throwable.response()?.errorBody()?.string()
            // an HTTP error with a body is handled as a generic unknown error below
            if (errorBody == null) {
                logger.reportApiError(responseCode, throwable, "No error response body found!", null)
                return ApiException.UnknownException(throwable)
            }
        } else if (
            throwable is UnknownHostException ||
            throwable is ConnectException ||
            throwable is SSLException
        ) {
            return ApiException.NetworkException(throwable)
        }
        return ApiException.UnknownException(throwable).apply { logger.reportAppError(this)}
    }

}
