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
 * A recipe as the server sends it; missing texts become "" and a missing visitor count "0".
 */
fun RecipesListResponse.RecipeResponse.toDomain(): Recipe = Recipe(
    fileLink = fileLink ?: "",
    id = id ?: "",
    img = img ?: "",
    title = title ?: "",
    noOfVisitors = no_of_visitors ?: "0",
    categoryName = cat_name ?: ""
)

/**
 * One page of the server's recipes, the page text as its number (0 when it is not one).
 */
fun RecipesListResponse.toDomain(): PageableResponse<Recipe> = PageableResponse(
    data = data.orEmpty().map { it.toDomain() },
    count = count ?: 0,
    page = page?.toIntOrNull() ?: 0,
    msg = msg ?: "",
    state = state
)
