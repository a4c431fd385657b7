/*
 * Wraps a dependency resolved from the container, typed by AppPreferences' constructor parameter,
 * into a new AppPreferences.
 */
package app.di.modules

import app.dao.AppPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferencesDataSourceFactory : (Scope, DefinitionParameters) -> AppPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppPreferences {
        return AppPreferences(scope.get())
    }
}
