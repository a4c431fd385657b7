package app.di.modules

import app.remote.api.SuggestionApi
import app.data.suggestion.SuggestionRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsRepositoryFactory : (Scope, DefinitionParameters) -> SuggestionRepositoryImpl {
    /**
     * Only SuggestionApi is injected; there is no local or preference dependency.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SuggestionRepositoryImpl =
        SuggestionRepositoryImpl(scope.get<SuggestionApi>())
}
