package app.di.modules

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitFactory : (Scope, DefinitionParameters) -> Retrofit {
    /**
     * Uses the shared OkHttpClient and the same Moshi instance as MoshiHolder for JSON conversion.
     * The system property recipes.baseUrl points it at another server.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit = Retrofit.Builder()
        .client(scope.get())
        .addConverterFactory(
            MoshiConverterFactory.create(
                scope.get()
            )
        )
        .baseUrl(System.getProperty("recipes.baseUrl", "https://recipes.example"))
        .build()
}
