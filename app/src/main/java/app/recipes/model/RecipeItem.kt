package app.recipes.model

import app.list.items.Identifiable

/**
 * A row of the recipe lists: a recipe or a native ad.
 */
interface RecipeItem : Identifiable {
    fun getDisplayText(): String
}
