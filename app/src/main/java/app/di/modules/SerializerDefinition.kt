/*
 * Koin definition producing a Moshi instance with KotlinJsonAdapterFactory added, so Kotlin
 * classes are handled by reflection; scope and parameters unused.
 */
package app.di.modules

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SerializerDefinition : (Scope, DefinitionParameters) -> Moshi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Moshi {
        with(Moshi.Builder()) {
            add(KotlinJsonAdapterFactory())
            return build()
        }
    }
}
