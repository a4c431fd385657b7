package app.di.modules

import app.util.BuildValuesProvider
import com.belrifen.domain.models.update.UpdateLogic
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateLogicDefinition : (Scope, DefinitionParameters) -> UpdateLogic {
    /**
     * Needs a BuildValuesProvider registered; its versionName is read once, when UpdateLogic is created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UpdateLogic(scope.get<BuildValuesProvider>().versionName)
}
