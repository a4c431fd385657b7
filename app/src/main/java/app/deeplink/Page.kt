/*
 * Models the pages the app can route to as a closed set, so a when over Page can be exhaustive;
 * most are singletons, while recipe, search and external-link pages carry data.
 */
package app.deeplink

import com.belrifen.domain.models.Recipe

sealed class Page {

    data class RecipePage(val recipe: Recipe) : Page()

    object HomePage : Page()

    data class SearchPage(val keyword: String) : Page()

    object SettingsPage : Page()

    object FavoritesPage : Page()

    object AboutPage : Page()

    object HelpPage : Page()

    object LoginPage : Page()

    object ProfilePage : Page()

    object CartPage : Page()

    object OrdersPage : Page()

    object CategoriesPage : Page()

    data class ExternalLink(val url: String) : Page()

}
