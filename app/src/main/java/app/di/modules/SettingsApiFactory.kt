/*
 * Generates SettingsApi through the shared Retrofit instance, so settings calls share the same
 * client, base URL and JSON converter.
 */
package app.di.modules

import app.remote.api.SettingsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SettingsApiFactory : (Scope, DefinitionParameters) -> SettingsApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsApi = scope.get<Retrofit>().create(
        SettingsApi::class.java)
}
