/*
 * Registers the error mapper, HTTP client and Retrofit as Koin singletons; Retrofit is built from
 * the client registered here when first requested.
 */
package app.di.modules

import app.remote.error.ErrorMapper
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

internal object NetworkModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ErrorMapper>(definition = ErrorMapperFactory)
        module.single<OkHttpClient>(definition = OkHttpClientFactory)
        module.single<Retrofit>(definition = RetrofitFactory)
    }
}
