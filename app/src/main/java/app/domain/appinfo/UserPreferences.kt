package app.domain.appinfo

/**
 * Session and settings access; all methods are plain, non-suspending calls.
 */
interface UserPreferences {
    fun getToken(): String?
    fun setToken(token: String)
    fun setDarkMode(value: Boolean)
    fun isAuthenticated(): Boolean
    fun getUserName(): String
    fun clearSession()
    fun resetSettings()
    fun isPremium(): Boolean
    fun isOnboardingDone(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun logout()
}
