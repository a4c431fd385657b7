/*
 * Declares access to stored user settings: the token, the user id, onboarding and app-open state,
 * and when rate and update prompts are due.
 */
package app.domain.appinfo

interface UserPreferences {
    fun getToken(): String?
    fun setToken(token: String)
    fun setAppOpen(value: Boolean)
    fun isNormalUpdatePromptDue(): Boolean
    fun getUserId(): String
    fun setRateDone()
    fun setOnboardingDone()
    fun isRatePromptDue(): Boolean
    fun isOnboardingDone(): Boolean
    fun isAppOpen(): Boolean
    fun saveNormalUpdatePromptTime()
}
