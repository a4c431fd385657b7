/*
 * Turns a deeplink Uri into a typed Deeplink whose LinkType names an in-app navigation target.
 * parse rewrites the crepe scheme to http, lets OkHttp split the path, drops any x-callback-url
 * segment and maps the first remaining segment to a NavigationTarget. Later segments or query
 * parameters supply the target's payload. Every parsing failure is thrown inside the nested
 * getLinkType and turned into a null result by parse, so callers only need a null check.
 */
package app.deeplink

import android.net.Uri
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLDecoder

data class Deeplink(
    val linkType: LinkType,
) {

    /**
     * Navigation is the only kind of link defined here.
     */
    sealed class LinkType{
        data class Navigation(val navigationTarget: NavigationTarget) : LinkType() {
            /**
             * Targets that need a payload are data classes, and the rest are singletons.
             */
            sealed class NavigationTarget {
                data class Category(val categoryAsString: String) : NavigationTarget()
                data class Recipe(val recipeAsString: String) : NavigationTarget()
                object Favorites : NavigationTarget()
                data class Search(val keyword: String) : NavigationTarget()
                object Menu : NavigationTarget()
                object Privacy : NavigationTarget()
                object Notifications : NavigationTarget()
                object RateApp : NavigationTarget()
                object Donation : NavigationTarget()
                object Suggestions : NavigationTarget()
                object ContactUs : NavigationTarget()
                data class ExternalUrl(val url: String) : NavigationTarget()
                object ExtraPage : NavigationTarget()
                object ShareApp : NavigationTarget()
            }
        }
    }

    companion object {
        /**
         * Lets Java code call Deeplink.parse(uri) without going through Companion.
         */
        @JvmStatic
        fun parse(uri: Uri): Deeplink? {
            fun getLinkType(uri: Uri): LinkType {
                // OkHttp's HttpUrl parses only http and https URLs, so the custom "crepe" scheme
                // is rewritten to "http" before parsing; the path and query keep their words.
                val httpReplacedUrl = uri.toString().replaceFirst(Regex("^crepe:"), "http:")
                // A Uri that still is not an http URL after the rewrite, such as a mailto link,
                // gives null here and fails the parse.
                val okHttpUrl = httpReplacedUrl.toHttpUrlOrNull()
                    ?: error("LinkType could not be created")
                // The x-callback-url marker may appear in the path, and it is removed so the
                // target is still the first segment.
                val segments = okHttpUrl.pathSegments
                    .filterNot { it == "x-callback-url" }

                // This throws if no segment is left, for example a path made only of
                // x-callback-url, and parse then returns null.
                val navigateTarget = segments[0]
                // Each segment after the target is decoded as UTF-8; recipe and category join them
                // again with slashes, so /recipe/desserts/tart gives Recipe("desserts/tart").
                val params = segments.drop(1).map {
                    URLDecoder.decode(it, "UTF-8")
                }
                // Matching is exact and case-sensitive: "favorite" is singular, "extraPage" is
                // camel case, and any other word fails the parse.
                return when (navigateTarget) {
                    "recipe" -> LinkType.Navigation(
                        LinkType.Navigation.NavigationTarget.Recipe(
                            params.joinToString("/")
                        )
                    )
                    "category" -> LinkType.Navigation(
                        LinkType.Navigation.NavigationTarget.Category(
                            params.joinToString("/")
                        )
                    )
                    "favorite" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Favorites)
                    "search" -> LinkType.Navigation(
                        LinkType.Navigation.NavigationTarget.Search(
                            okHttpUrl.queryParameter("keyword") ?: error("No SearchTerm passed as Query Param")
                        )
                    )
                    "menu" -> {
                        // A size of 1 means only "menu" is in the path, so there is no submenu
                        // parameter.
                        if (segments.size == 1) {
                            LinkType.Navigation(LinkType.Navigation.NavigationTarget.Menu)
                        } else {
                            // Only the first parameter chooses the submenu, and an unknown name
                            // falls back to the main Menu.
                            val submenuTarget = params[0]
                            when (submenuTarget) {
                                "notification" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Notifications)
                                "privacy" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Privacy)
                                "rateapp" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.RateApp)
                                "donation" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Donation)
                                "suggestion" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Suggestions)
                                "contactus" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.ContactUs)
                                "shareapp" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.ShareApp)
                                else -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.Menu)
                            }
                        }
                    }
                    "external" -> LinkType.Navigation(
                        LinkType.Navigation.NavigationTarget.ExternalUrl(
                            (okHttpUrl.queryParameter("url")
                                ?: error("No url passed as Query Param"))
                                .apply { println("url $this") }
                        )
                    )
                    "extraPage" -> LinkType.Navigation(LinkType.Navigation.NavigationTarget.ExtraPage)
                    else -> error("LinkType could not be created for target: $navigateTarget")
                }
            }

            // Any Throwable, including the error calls above for a missing keyword or url query
            // parameter, is logged and yields null instead of reaching the caller.
            return try {
                Deeplink(getLinkType(uri))
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }
}
