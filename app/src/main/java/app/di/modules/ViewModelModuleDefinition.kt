/*
 * Registers eight ViewModel types on whatever Koin module it is invoked with, each bound to a
 * definition that builds the instance from the scope. Because invoke takes the module as its
 * argument, the caller must apply it inside a module declaration before any of these ViewModels
 * can be resolved.
 */
package app.di.modules

import app.ui.interstitial.InterstitialViewModel
import com.belrifen.crepe.ui.main.MainViewModel
import com.belrifen.crepe.ui.recipesDetails.RecipeDetailsViewModel
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.belrifen.crepe.ui.splash.SplashScreenViewModel
import com.belrifen.settings.SettingsViewModel
import com.belrifen.settings.notifications.NotificationViewModel
import com.belrifen.settings.suggestions.SuggestionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registered through viewModel so instances are tied to their owner's ViewModel lifecycle.
 */
object ViewModelModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Koin looks each ViewModel up by its type, so the order of these lines has no effect, and
        // a definition's dependencies are resolved only when that ViewModel is requested.
        module.viewModel<SplashScreenViewModel>(definition = SplashScreenViewModelFactory)
        module.viewModel<RecipesListViewModel>(definition = RecipesListViewModelFactory)
        module.viewModel<RecipeDetailsViewModel>(definition = RecipeDetailsViewModelFactory)
        module.viewModel<NotificationViewModel>(definition = NotificationViewModelFactory)

        module.viewModel<InterstitialViewModel>(definition = InterstitialViewModelDefinition)

        // These definitions are objects in this package; each resolves its arguments from the
        // scope.
        module.viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
        module.viewModel<SuggestionViewModel>(definition = SuggestionViewModelDefinition)
        module.viewModel<MainViewModel>(definition = MainViewModelDefinition)

    }
}
