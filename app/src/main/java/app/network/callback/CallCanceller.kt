/*
 * Cancels the wrapped Retrofit call when invoked, in the shape that
 * CancellableContinuation.invokeOnCancellation accepts.
 */
package app.network.callback

import retrofit2.Call

class CallCanceller<T>(private val call: Call<T>) : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) = call.cancel()
}
