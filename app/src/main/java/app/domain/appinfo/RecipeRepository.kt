package app.domain.appinfo

import com.belrifen.domain.models.Recipe

/**
 * Recipe storage; update and delete return Int, add returns Long.
 */
interface RecipeRepository {

    suspend fun updateRecipe(recipe: Recipe): Int
    suspend fun deleteRecipe(recipe: Recipe): Int
    suspend fun isRecipeSaved(recipe: Recipe): Boolean
    suspend fun addRecipe(recipe: Recipe): Long
    suspend fun getRecipes(): List<Recipe>
}
