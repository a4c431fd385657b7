/*
 * Builds the shared OkHttpClient that Retrofit uses, raising both read and connect timeouts to 60
 * seconds.
 */
package app.di.modules

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientFactory : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        // Other timeouts stay at the builder defaults, since only these two are set.
        return OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
}
