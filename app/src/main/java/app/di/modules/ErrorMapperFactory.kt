/*
 * Koin factory for DefaultErrorMapper: invoking it resolves the mapper's logger from the given
 * scope by type and ignores the definition parameters.
 */
package app.di.modules

import app.remote.error.DefaultErrorMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorMapperFactory : (Scope, DefinitionParameters) -> DefaultErrorMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultErrorMapper {
        // logger resolves to the Crashlytics-backed ErrorReporter from appModule.
        return DefaultErrorMapper(logger = scope.get())
    }
}
