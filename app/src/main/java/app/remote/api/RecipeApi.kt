/*
 * Declares the Retrofit GET endpoints for listing recipes and changing a recipe's visit count.
 * Both return Call objects, which the repository passes to safeApiCall instead of running them
 * itself. Every parameter is sent as a query string, so the page and category id are passed as
 * String.
 */
package app.remote.api

import com.belrifen.data.remote.models.RecipesListResponse
import com.belrifen.data.remote.models.UpdateRecipeCountResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Network Interface (API contract).
 */
interface RecipeApi {

    @Headers("Content-Type: application/json")
    @GET("/api2/getRecipes.php")
    fun getRecipes(
        @Query("security_code") securityCode: String,
        @Query("cat_id") category: String,
        @Query("cat_folder_name") folder: String,
        @Query("keyword") keyWord: String ,
        @Query("page") page: String ,
    ): Call<RecipesListResponse?>?

    @Headers("Content-Type: application/json")
    @GET("/api2/changeRecipeVisitsCount.php")
    fun updateRecipeVisitsCount(
        @Query("security_code") securityCode: String,
        @Query("recipe_id") id: Int
    ): Call<UpdateRecipeCountResponse?>?
}
