/*
 * Koin definition that builds MainViewModel from four scope lookups, each resolved by its
 * constructor parameter's type; parameters unused.
 */
package app.di.modules

import com.belrifen.crepe.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MainViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
