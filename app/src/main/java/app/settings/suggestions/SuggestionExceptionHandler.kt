/*
 * Turns uncaught coroutine errors from suggestion work into a Failure on the view model's
 * suggestion result LiveData, using postValue so it can run from any thread.
 */
package app.settings.suggestions

import app.util.Result.Failure
import com.belrifen.settings.suggestions.SuggestionViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler, so adding an instance to a launch context makes it that
 * coroutine's error handler.
 */
class SuggestionExceptionHandler(private val viewModel: SuggestionViewModel): AbstractCoroutineContextElement(
        CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // Mapped first so observers receive the mapper's ApiException rather than the raw
        // throwable.
        val apiException = viewModel.errorMapper.mapError(exception)
        viewModel.suggestionResultData.postValue(Failure(apiException))
    }
}
