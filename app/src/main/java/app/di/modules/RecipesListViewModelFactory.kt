/*
 * Assembles RecipesListViewModel from the recipe, favorite and settings repositories, an error
 * parser and the application, each resolved by its constructor parameter type; any missing binding
 * fails creation.
 */
package app.di.modules

import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecipesListViewModelFactory : (Scope, DefinitionParameters) -> RecipesListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipesListViewModel {
        return RecipesListViewModel(
            recipesRepository = scope.get(),
            favoriteRecipesRepository = scope.get(),
            errorParser = scope.get(),
            application = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
