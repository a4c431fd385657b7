/*
 * Contract for turning any throwable into one of the ApiException types.
 */
package app.remote.error

interface ErrorMapper{
    fun mapError(throwable: Throwable): ApiException
}
