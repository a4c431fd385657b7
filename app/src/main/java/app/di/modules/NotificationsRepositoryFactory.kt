/*
 * Builds a NotificationsRepositoryImpl for Koin from the scope's AppStorage binding.
 */
package app.di.modules

import app.dao.AppStorage
import app.data.suggestion.NotificationsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsRepositoryFactory : (Scope, DefinitionParameters) -> NotificationsRepositoryImpl {
    /**
     * Parameters go unused; each call makes a new instance, so sharing depends on the registering
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsRepositoryImpl {
        // Reads AppStorage, which RecipesDatabaseFactory supplies as the Room recipe DAO.
        return NotificationsRepositoryImpl(scope.get<AppStorage>())
    }
}
