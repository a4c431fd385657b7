/*
 * Fetches paged recipe lists and records recipe visits through the remote API, wrapping each
 * Retrofit call in safeApiCall so callers receive a Result. Searching and plain paging send the
 * same fixed category values; plain paging simply sends an empty keyword.
 */
package app.data.suggestion

import app.util.Result
import app.domain.appinfo.RemoteRecipeDataSource
import app.domain.paging.PageableResponse
import app.remote.api.RecipeApi
import app.util.safeApiCall
import app.util.toDomain
import com.belrifen.domain.models.Recipe

class RemoteRecipeRepository(private val api: RecipeApi) : RemoteRecipeDataSource {

    override suspend fun searchRecipes(
        securityCode: String,
        keyword: String,
        page: Int
    ): Result<PageableResponse<Recipe>> =
        safeApiCall(
            call = api.getRecipes(
                securityCode, "3", "Crepe", keyword, page.toString()
            )
        ){
            it.toDomain()!!
        }

    override suspend fun getRecipesPage(securityCode: String, page: Int): Result<PageableResponse<Recipe>> =
        safeApiCall(
            call = api.getRecipes(securityCode, "3", "Crepe", "", page.toString())
        ){
            // Each successful list response is converted to a domain page of recipes.
            it.toDomain()!!
        }

    override suspend fun updateRecipeVisitsCount(securityCode: String, recipe: Recipe): Result<Recipe> {
        return safeApiCall(
            call = api.updateRecipeVisitsCount(securityCode, recipe.id.toInt())
        ){
            // The server's count replaces the recipe's own field, and a missing count becomes "0".
            // The same recipe object is changed in place and returned.
            recipe.noOfVisitors = it.noOfVisitors ?: "0"
            recipe
        }
    }
}
