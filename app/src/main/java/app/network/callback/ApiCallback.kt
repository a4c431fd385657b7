/*
 * Bridges a Retrofit Callback to a suspended coroutine. Each outcome resumes the continuation with
 * a Result, and a successful body is passed through transform first.
 */
package app.network.callback

import app.util.Result
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback<T, R : Any>(
    private val continuation: CancellableContinuation<Result<R>>,
    call: Call<T>,
    private val transform: (T) -> R
) :
    Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resume(Result.Failure(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            try {
                // A null body makes !! throw, and the catch turns that into a Failure, as it does
                // for any exception from transform.
                continuation.resume(Result.Success(transform(response.body()!!)))
            } catch (e: Throwable) {
                continuation.resume(Result.Failure(e))
            }
        } else {
            continuation.resume(Result.Failure(Throwable(response.errorBody()?.string())))
        }
    }
}
