/*
 * Groups Koin registrations into three sealed objects, each a function that registers its bindings
 * when run as a module's declaration block. FACTORY_MODULE binds three API types as factories, so
 * each lookup builds a new instance. SINGLE_MODULE and DATA_MODULE bind singletons, which Koin
 * builds once and then shares.
 */
package app.di.modules

import app.dao.AppStorage
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.AppNotificationRepository
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.RemoteRecipeDataSource
import app.domain.appinfo.SuggestionRepository
import app.domain.appinfo.UserPreferences
import app.remote.api.RecipeApi
import app.remote.api.SettingsApi
import app.remote.api.SuggestionApi
import org.koin.core.module.Module

sealed class ModuleDefinition : (Module) -> Unit {

    object FACTORY_MODULE : ModuleDefinition() {
        override fun invoke(module: Module) {
            // A factory binding calls its definition on every get, so no two callers receive the
            // same API object.
            module.factory<SettingsApi>(definition = SettingsApiFactory)
            module.factory<RecipeApi>(definition = RecipeApiFactory)
            module.factory<SuggestionApi>(definition = SuggestionApiFactory)
        }
    }

    object SINGLE_MODULE  : ModuleDefinition() {
        override fun invoke(module: Module) {
            module.single<AppStorage>(definition = RecipesDatabaseFactory)
        }
    }

    /**
     * Binds six interface types to their factories as singletons, keyed by the explicit type
     * argument rather than by the factory's return type.
     */
    object DATA_MODULE  : ModuleDefinition() {
        override fun invoke(module: Module) {
            module.single<AppInfoRepository>(definition = SettingsRepositoryFactory)
            module.single<RemoteRecipeDataSource>(definition = RemoteRecipeRepositoryFactory)
            module.single<UserPreferences>(definition = SharedPreferencesDataSourceFactory)
            module.single<SuggestionRepository>(definition = SuggestionsRepositoryFactory)
            module.single<RecipeRepository>(definition = FavoriteRecipesRepositoryFactory)
            module.single<AppNotificationRepository>(definition = NotificationsRepositoryFactory)
        }
    }
}
