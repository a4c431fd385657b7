/*
 * Builds SettingsRepositoryImpl from the remote SettingsApi and the local UserPreferences, passed
 * positionally in that order; the declared result is the implementation, not an interface.
 */
package app.di.modules

import app.remote.api.SettingsApi
import app.data.suggestion.SettingsRepositoryImpl
import app.domain.appinfo.UserPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsRepositoryFactory : (Scope, DefinitionParameters) -> SettingsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsRepositoryImpl = SettingsRepositoryImpl(
        scope.get<SettingsApi>(), scope.get<UserPreferences>()
    )
}
