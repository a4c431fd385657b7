/*
 * Builds RecipeDetailsViewModel from two repositories, each resolved by its constructor parameter
 * type; every invoke constructs a new instance, since this factory holds no state.
 */
package app.di.modules

import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecipeDetailsViewModelFactory : (Scope, DefinitionParameters) -> RecipeDetailsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeDetailsViewModel {
        return RecipeDetailsViewModel(
            favoriteRecipesRepository = scope.get(),
            recipesRepository = scope.get()
        )
    }
}
