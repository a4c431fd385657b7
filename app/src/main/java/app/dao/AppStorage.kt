/*
 * Declares storage for saved recipes and notifications, where the lists come back as Flows and
 * each write returns an Int or Long result.
 */
package app.dao

import app.storage.model.NotificationsDto
import app.storage.model.RecipeDto
import kotlinx.coroutines.flow.Flow

interface AppStorage {

  fun getRecipes(): Flow<List<RecipeDto>>

  /**
   * Looked up by id alone.
   */
  fun isRecipeSaved(id: String): Boolean

  fun updateRecipe(recipeDto: RecipeDto): Int

  fun deleteRecipe(recipeDto: RecipeDto): Int

  fun getNotifications(): Flow<List<NotificationsDto>>

  fun insertRecipe(recipeDto: RecipeDto): Long

  fun insertNotification(notificationDto: NotificationsDto): Long
}
