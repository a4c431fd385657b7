package app.domain.appinfo

import com.belrifen.domain.models.Recipe

/**
 * Recipe storage; save and update return Int, add returns Long.
 */
interface RecipeRepository {

    suspend fun saveRecipe(recipe: Recipe): Int
    suspend fun updateRecipe(recipe: Recipe): Int
    suspend fun deleteRecipe(recipe: Recipe): Boolean
    suspend fun addRecipe(recipe: Recipe): Long
    suspend fun getRecipes(): List<Recipe>
}
