/*
 * Shows an operation as loading, as a success holding data, or as a failure.
 */
package app.util

sealed class Result<out T : Any> {
    class Success<T : Any>(val data: T) : Result<T>()
    class Failure(val throwable: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
