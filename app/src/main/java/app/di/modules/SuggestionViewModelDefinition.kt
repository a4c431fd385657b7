/*
 * Koin definition that builds SuggestionViewModel from two scope lookups, each resolved by
 * inferred type; parameters unused.
 */
package app.di.modules

import com.belrifen.settings.suggestions.SuggestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SuggestionViewModelDefinition : (Scope, DefinitionParameters) -> SuggestionViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SuggestionViewModel(scope.get(), scope.get())
}
