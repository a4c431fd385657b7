/*
 * Generates RecipeApi through the shared Retrofit, so its calls use that client, base URL and
 * Moshi conversion.
 */
package app.di.modules

import app.remote.api.RecipeApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RecipeApiFactory : (Scope, DefinitionParameters) -> RecipeApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeApi =
        scope.get<Retrofit>().create(RecipeApi::class.java)
}
