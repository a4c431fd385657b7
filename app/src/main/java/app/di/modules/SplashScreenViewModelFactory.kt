/*
 * Creates SplashScreenViewModel for Koin from five bindings looked up in the scope, ignoring
 * definition parameters; a missing binding makes resolution fail when the view model is first
 * requested.
 */
package app.di.modules

import app.util.BuildValuesProvider
import app.remote.error.ErrorMapper
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.UserPreferences
import com.belrifen.crepe.ui.splash.SplashScreenViewModel
import com.belrifen.domain.models.update.UpdateLogic
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashScreenViewModelFactory : (Scope, DefinitionParameters) -> SplashScreenViewModel {
    /**
     * BuildValuesProvider and UpdateLogic resolve to the singles that AppModuleDefinition
     * registers, so this view model shares those instances with their other consumers.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashScreenViewModel {
        // Positional arguments must follow SplashScreenViewModel's parameter order; the explicit
        // types choose which registered binding each one receives.
        return SplashScreenViewModel(
            scope.get<AppInfoRepository>(),
            scope.get<ErrorMapper>(),
            scope.get<UpdateLogic>(),
            scope.get<BuildValuesProvider>(),
            scope.get<UserPreferences>()
        )
    }
}
