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

  fun getRecipeRank(recipeDto: RecipeDto): Int

  fun getRecipeOrder(recipeDto: RecipeDto): Int

  fun getNotifications(): Flow<List<NotificationsDto>>

  fun getRecipeTimestamp(recipeDto: RecipeDto): Long

  fun getNotificationTimestamp(notificationDto: NotificationsDto): Long
}
