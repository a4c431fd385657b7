/*
 * Koin factory: each invoke resolves the SuggestionApi from the scope and wraps it in a new
 * SuggestionsRepositoryImpl.
 */
package app.di.modules

import app.remote.api.SuggestionApi
import app.recipes.data.repository.SuggestionsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionsRepositoryFactory : (Scope, DefinitionParameters) -> SuggestionsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SuggestionsRepositoryImpl =
        SuggestionsRepositoryImpl(scope.get<SuggestionApi>())
}
