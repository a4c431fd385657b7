/*
 * Supplies Koin with a BuildValuesProvider by casting the scope's Android Application to that
 * interface, so the Application class itself is the source of build values.
 */
package app.di.modules

import app.util.BuildValuesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ApplicationProvider : (Scope, DefinitionParameters) -> BuildValuesProvider {
    /**
     * Throws ClassCastException unless the Application class implements BuildValuesProvider.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = (scope.androidApplication() as BuildValuesProvider)
}
