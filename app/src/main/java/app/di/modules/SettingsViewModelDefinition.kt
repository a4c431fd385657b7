/*
 * Koin definition that builds SettingsViewModel from one scope lookup by inferred type; parameters
 * are ignored.
 */
package app.di.modules

import com.belrifen.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : (Scope, DefinitionParameters) -> SettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SettingsViewModel(scope.get())
}
