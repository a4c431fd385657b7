/*
 * Holds the keyword argument of the search screen, read from a Bundle by fromBundle. A missing
 * keyword becomes the empty string, while a present key that holds null throws
 * IllegalArgumentException; the class loader is set on the bundle before reading.
 */
package app.recipes.search.nav

import android.os.Bundle

data class SearchRecipesFragmentArgs(
    val keyword: String = ""
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchRecipesFragmentArgs {
            bundle.classLoader = SearchRecipesFragmentArgs::class.java.classLoader
            val __keyword : String?
            if (bundle.containsKey("keyword")) {
                __keyword = bundle.getString("keyword")
                if (__keyword == null) {
                    throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
                }
            } else {
                __keyword = ""
            }
            return SearchRecipesFragmentArgs(__keyword)
        }
    }
}
