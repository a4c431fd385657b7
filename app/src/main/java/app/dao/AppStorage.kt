package app.dao

import app.storage.model.NotificationsDto
import app.storage.model.RecipeDto

interface AppStorage {

  val recipes : j.a.x1.b<List<RecipeDto>>

  /**
   * Looked up by title alone, so recipes sharing a title give the same answer.
   */
  fun isRecipeSaved(title: String): Boolean

  fun getRecipeRank(recipeDto: RecipeDto): Int

  fun getRecipeOrder(recipeDto: RecipeDto): Int

  fun getNotifications(): j.a.x1.b<List<NotificationsDto>>

  fun getRecipeTimestamp(recipeDto: RecipeDto): Long

  fun getNotificationTimestamp(notificationDto: NotificationsDto): Long
}
