/*
 * Creates RemoteRecipeRepository over the RecipeApi resolved from the container, passed
 * positionally as its only constructor argument.
 */
package app.di.modules

import app.remote.api.RecipeApi
import app.data.suggestion.RemoteRecipeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteRecipeRepositoryFactory : (Scope, DefinitionParameters) -> RemoteRecipeRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteRecipeRepository = RemoteRecipeRepository(
        scope.get<RecipeApi>()
    )
}
