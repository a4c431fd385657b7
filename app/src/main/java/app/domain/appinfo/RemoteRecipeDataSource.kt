package app.domain.appinfo

import app.domain.paging.PageableResponse
import com.belrifen.domain.models.Recipe
import common.data.result.model.Result

interface RemoteRecipeDataSource {
    /**
     * Results come wrapped in Result, so callers handle failure as a value.
     */
    suspend fun getRecipesPage(order: String, page: Int): Result<PageableResponse<Recipe>>
    suspend fun searchRecipes(query: String, order: String, page: Int): Result<PageableResponse<Recipe>>
    suspend fun saveUserRecipe(recipeName: String, recipe: Recipe): Result<Recipe>
}
