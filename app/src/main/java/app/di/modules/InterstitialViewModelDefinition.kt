/*
 * Koin definition that builds an InterstitialViewModel from one scope lookup, resolved by inferred
 * type; parameters are ignored.
 */
package app.di.modules

import app.ui.interstitial.InterstitialViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InterstitialViewModelDefinition : (Scope, DefinitionParameters) -> InterstitialViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = InterstitialViewModel(scope.get())
}
