/*
 * Coroutine exception handler registered under the given context key. It maps each uncaught
 * exception through the view model's error parser and prints the result to standard output, tagged
 * editAppInfo, without rethrowing.
 */
package app.splash

import com.belrifen.crepe.ui.splash.SplashScreenViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EditAppInfoExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: SplashScreenViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("editAppInfo ${model.errorParser.mapError(exception)}")
    }
}
