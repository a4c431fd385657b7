/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapping observer clears it atomically before forwarding, so an observer attached later does not
 * receive a stale value.
 */
package app.network.callback

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                // With several observers, only the first one to clear the flag receives the value.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Signals the event when it carries no value.
     */
    @MainThread
    fun call() {
        // This goes through the overridden setValue, so observers receive null once.
        value = null
    }

}
