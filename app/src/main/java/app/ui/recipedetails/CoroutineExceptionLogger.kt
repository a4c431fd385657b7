/*
 * Handles uncaught coroutine exceptions by printing only the exception's message to standard
 * output; the caller chooses the context key.
 */
package app.ui.recipedetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("throwable ${exception.message}")
    }
}
