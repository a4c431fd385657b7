/*
 * Declares suspending remote recipe calls that each take a security code and wrap the reply in
 * Result, two of them returning pages.
 */
package app.domain.appinfo

import app.domain.paging.PageableResponse
import com.belrifen.domain.models.Recipe
import app.util.Result

interface RemoteRecipeDataSource {
    suspend fun getRecipesPage(securityCode: String, page: Int): Result<PageableResponse<Recipe>>
    suspend fun searchRecipes(securityCode: String, query: String, page: Int): Result<PageableResponse<Recipe>>
    suspend fun updateRecipeVisitsCount(securityCode: String, recipe: Recipe): Result<Recipe>
}
