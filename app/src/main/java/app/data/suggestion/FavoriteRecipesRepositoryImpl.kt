/*
 * Adapts AppStorage to RecipeRepository. Writes convert a Recipe with toDTO and return the DAO's
 * result unchanged, while reads take one snapshot of the stored rows and rebuild Recipe objects
 * from them.
 */
package app.data.suggestion

import app.dao.AppStorage
import app.domain.appinfo.RecipeRepository
import app.util.toDTO
import com.belrifen.domain.models.Recipe
import kotlinx.coroutines.flow.first

/**
 * Holds no state besides the DAO, so each call goes straight to storage.
 */
class FavoriteRecipesRepositoryImpl(private val dao: AppStorage) : RecipeRepository {

    override suspend fun updateRecipe(recipe: Recipe): Int = dao.updateRecipe(recipe.toDTO())

    override suspend fun deleteRecipe(recipe: Recipe): Int = dao.deleteRecipe(recipe.toDTO())

    /**
     * Only the id is passed, so other fields do not affect the check.
     */
    override suspend fun isRecipeSaved(recipe: Recipe): Boolean = dao.isRecipeSaved(recipe.id)

    override suspend fun addRecipe(recipe: Recipe): Long = dao.insertRecipe(recipe.toDTO())

    /**
     * first takes the rows stored now; the DAO flow itself never completes.
     */
    override suspend fun getRecipes(): List<Recipe> = mutableListOf<Recipe>().also { list ->
        dao.getRecipes().first()
            .forEach {
                // isFav is not read from the row and is always true here, because every stored
                // recipe is treated as a favorite.
                list.add(
                    Recipe(
                        noOfVisitors = it.noOfVisitors,
                        id = it.id,
                        img = it.img,
                        title = it.title,
                        categoryName = it.categoryName,
                        fileLink = it.fileLink,
                        isFav = true
                    )
                )
            }
    }
}
