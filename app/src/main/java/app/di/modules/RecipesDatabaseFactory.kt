/*
 * Provides AppStorage as the recipe DAO of RecipesRoomDatabase, which getDatabase returns for the
 * application resolved from the container.
 */
package app.di.modules

import app.dao.AppStorage
import com.belrifen.data.local.RecipesRoomDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecipesDatabaseFactory : (Scope, DefinitionParameters) -> AppStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppStorage {
        return RecipesRoomDatabase.getDatabase(application = scope.get()).recipeDao()
    }
}
