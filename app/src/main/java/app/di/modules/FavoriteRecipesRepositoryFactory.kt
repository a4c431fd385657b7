package app.di.modules

import app.data.suggestion.FavoriteRecipesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoriteRecipesRepositoryFactory : (Scope, DefinitionParameters) -> FavoriteRecipesRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteRecipesRepositoryImpl {
        // An untyped get, so the dependency type is inferred from FavoriteRecipesRepositoryImpl's
        // constructor.
        return FavoriteRecipesRepositoryImpl(scope.get())
    }
}
