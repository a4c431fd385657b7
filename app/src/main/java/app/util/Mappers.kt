package app.util

import app.domain.paging.PageableResponse
import app.storage.model.RecipeDto
import com.belrifen.data.remote.models.RecipesListResponse
import com.belrifen.domain.models.Recipe

/**
 * The row that the favourites table keeps for a recipe.
 */
fun Recipe.toDTO(): RecipeDto =
    RecipeDto(id, fileLink, img, title, noOfVisitors, categoryName, isFav)

/**
 * One page of the server's recipes; missing texts become "", a missing visitor count "0", and the
 * page text its number (0 when it is not one).
 */
fun RecipesListResponse.toDomain(): PageableResponse<Recipe> = PageableResponse(
    data = data.orEmpty().map {
        Recipe(
            fileLink = it.fileLink ?: "",
            id = it.id ?: "",
            img = it.img ?: "",
            title = it.title ?: "",
            noOfVisitors = it.no_of_visitors ?: "0",
            categoryName = it.cat_name ?: ""
        )
    },
    count = count ?: 0,
    page = page?.toIntOrNull() ?: 0,
    msg = msg ?: "",
    state = state
)
