package app.util

import app.network.callback.ApiCallback
import app.network.callback.CallCanceller
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * Runs the call and hands its body to transform; cancelling the coroutine cancels the call. A
 * failed call, an error answer or a missing call comes back as Result.Failure.
 */
suspend fun <T : Any, R : Any> safeApiCall(call: Call<T?>?, transform: (T) -> R): Result<R> {
    call ?: return Result.Failure(NullPointerException("No call to run"))
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(CallCanceller(call))
        call.enqueue(ApiCallback(continuation, call) { transform(it!!) })
    }
}
