/*
 * Returns a Moshi JSON adapter for a single recipe response on each call, built from the held
 * Moshi instance.
 */
package app.remote.moshi

import com.belrifen.data.remote.models.RecipesListResponse.RecipeResponse
import com.squareup.moshi.JsonAdapter

class RecipeListAdapterProvider(private val moshiHolder: MoshiHolder) :
    () -> JsonAdapter<RecipeResponse> {

    override fun invoke(): JsonAdapter<RecipeResponse> = moshiHolder.moshi.adapter(RecipeResponse::class.java)
}
