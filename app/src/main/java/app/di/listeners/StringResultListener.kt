package app.di.listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Stateless singleton, so one instance can be registered on any number of tasks.
 */
object StringResultListener : OnSuccessListener<String> {
    override fun onSuccess(result: String?) {
        // the result is not used
    }
}
