package app.di.modules

import app.util.Labeled
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ApplicationProvider : (Scope, DefinitionParameters) -> Labeled {
    /**
     * Throws ClassCastException unless the Application class implements Labeled.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = (scope.androidApplication() as Labeled)
}
