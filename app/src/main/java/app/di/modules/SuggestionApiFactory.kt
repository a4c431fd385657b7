/*
 * Generates SuggestionApi through the shared Retrofit instance; like the other API factories here,
 * it needs Retrofit registered in the container.
 */
package app.di.modules

import app.remote.api.SuggestionApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SuggestionApiFactory : (Scope, DefinitionParameters) -> SuggestionApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SuggestionApi = scope.get<Retrofit>().create(
        SuggestionApi::class.java)
}
