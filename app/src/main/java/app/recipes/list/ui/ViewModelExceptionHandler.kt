/*
 * Handles uncaught coroutine exceptions for the recipes list by mapping each one through the view
 * model's error parser and posting it as a Failure result.
 */
package app.recipes.list.ui

import app.util.Result
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler (
    key: CoroutineContext.Key<*>,
    private val viewModel: RecipesListViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.run {
            // postValue lets this run from whatever thread the coroutine failed on.
            _recipesResult.postValue(Result.Failure(errorParser.mapError(exception)))
        }
    }
}
