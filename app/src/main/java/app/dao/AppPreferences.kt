/*
 * Stores app state in a SharedPreferences instance under fixed string keys: onboarding and rating
 * flags, app-open state, a messaging token, a stable user ID and the timestamps that decide when
 * rating and update prompts are due. Every write uses apply(), so it lands in memory at once and
 * reaches disk asynchronously.
 */
package app.dao

import android.content.SharedPreferences
import app.domain.appinfo.UserPreferences
import java.util.UUID

class AppPreferences(private val sharedPreferences: SharedPreferences) :
    UserPreferences {

  private val uuidKey: String = "UUID"
  private val adsDialogKey: String = "ADS_TYPE_DIALOG"
  private val firstOpenKey: String = "FIRST_OPEN"
  private val rateDoneKey: String = "isRateDone"
  /**
   * 60,000 ms × 60 = 3,600,000 ms, one hour, used as is by the rate check and multiplied by 24 for
   * the update check.
   */
  private val oneHourMs: Int = 60000 * 60
  private val fcmTokenKey: String = "FCM_TOKEN"
  private val appOpenKey: String = "IS_APP_OPEN"

  private val lastNormalDialogKey: String =
    "LAST_TIME_NORMAL_DIALOG_SHOWN"

  /**
   * Reads adsDialogKey, which only setOnboardingDone() sets, to true.
   */
  override fun isOnboardingDone(): Boolean =
      sharedPreferences.getBoolean(adsDialogKey, false)

  /**
   * Shares appOpenKey with setAppOpen, so it returns whatever setAppOpen last stored.
   */
  override fun isAppOpen(): Boolean {
    return sharedPreferences.getBoolean(appOpenKey, false)
  }

  override fun setRateDone() {
    sharedPreferences.edit()
        .putBoolean(rateDoneKey, true)
        .apply()
  }

  override fun setAppOpen(value: Boolean) {
    sharedPreferences.edit()
        .putBoolean(appOpenKey, value)
        .apply()
  }

  override fun saveNormalUpdatePromptTime() {
    sharedPreferences.edit()
        .putLong(
            lastNormalDialogKey,
            System.currentTimeMillis()
        )
        .apply()
  }

  override fun isNormalUpdatePromptDue(): Boolean {
    val lastNormalDialog: Long =
      sharedPreferences.getLong(lastNormalDialogKey, 0)
    val currentTimeMillis: Long = System.currentTimeMillis()
    // 3,600,000 × 24 = 86,400,000 ms, one day, fits in Int; true a day after
    // saveNormalUpdatePromptTime(), and always true if nothing was stored.
    return currentTimeMillis > lastNormalDialog + (oneHourMs * 24)
  }

  override fun setOnboardingDone() {
    sharedPreferences.edit()
        .putBoolean(adsDialogKey, true)
        .apply()
  }

  override fun setToken(token: String) {
    sharedPreferences.edit()
        .putString(fcmTokenKey, token)
        .apply()
  }

  /**
   * Returns an empty string rather than null when no token has been saved.
   */
  override fun getToken(): String? {
    return sharedPreferences.getString(fcmTokenKey, "")
  }

  override fun isRatePromptDue(): Boolean {
    // The first call records the current time as first open and resets rateDoneKey to false, so
    // the rate prompt becomes due one hour later; for example, a first open at 1,000 gives true
    // only after 3,601,000.
    val isAvailable = sharedPreferences.contains(firstOpenKey)
    if (isAvailable.not()) {
      sharedPreferences.edit()
          .putLong(firstOpenKey, System.currentTimeMillis())
          .apply()

      sharedPreferences.edit()
          .putBoolean(rateDoneKey, false)
          .apply()
    }
    val firstOpen: Long = sharedPreferences.getLong(firstOpenKey, 0)
    val isRateDone = sharedPreferences.getBoolean(rateDoneKey, false)
    // True once an hour has passed since first open, until setRateDone() sets rateDoneKey.
    return System.currentTimeMillis() > firstOpen + oneHourMs && isRateDone.not()
  }

  override fun getUserId(): String {
    // Generates a random UUID on the first call and stores it, so later calls return the same
    // value; the contains check, not the empty default, decides whether one already exists.
    var userId: String = sharedPreferences.getString(uuidKey, "").toString()
    if (sharedPreferences.contains(uuidKey).not()) {
      userId = UUID.randomUUID().toString()
      sharedPreferences.edit()
          .putString(uuidKey, userId)
          .apply()
    }
    return userId
  }
}
