package app.di.modules

import app.data.suggestion.RecipeRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsRepositoryFactory : (Scope, DefinitionParameters) -> RecipeRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeRepositoryImpl {
        // An untyped get, so the dependency type is inferred from RecipeRepositoryImpl's
        // constructor.
        return RecipeRepositoryImpl(scope.get())
    }
}
