/*
 * Records API and application errors to Firebase Crashlytics with custom keys and optional log
 * lines. Each report blanks the shared error keys, then sets its own keys, the log and the
 * caller's keys, and only then calls recordException so that the report carries that state.
 */
package app.crash.report

import app.remote.error.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorReporter(private val crashlytics: FirebaseCrashlytics) :
        ErrorReporter {

    override fun reportApiError(
        apiErrorCode: Int,
        throwable: Throwable,
        log: String?,
        customKeys: Map<String, Any>?
    ) {
        // Blanking the keys first stops a key such as APP_ERROR, left by an earlier app error,
        // from showing up on this API error report.
        this.resetErrorKeys()
        crashlytics.setCustomKey("API_ERROR_CODE", apiErrorCode.toString())
        log?.let { crashlytics.log(log) }
        customKeys?.let { this.setCustomKeys(it) }
        crashlytics.recordException(throwable)
    }

    override fun reportAppError(
        appError: ApiException,
        log: String?,
        customKeys: Map<String, Any>?
    ) {
        this.resetErrorKeys()
        crashlytics.setCustomKey("APP_ERROR", appError.javaClass.name)
        // A null message leaves APP_ERROR_MESSAGE as the empty string written by resetErrorKeys.
        appError.message?.let { crashlytics.setCustomKey("APP_ERROR_MESSAGE", it) }
        log?.let { crashlytics.log(it) }
        customKeys?.let { this.setCustomKeys(it) }
        crashlytics.recordException(appError)
    }

    /**
     * Reset existing error custom key/value pairs.
     */
    fun resetErrorKeys() {
        // Every key this class sets is overwritten with an empty string, but keys the caller
        // passes to setCustomKeys are not blanked.
        crashlytics.setCustomKey("API_ERROR_CODE", "")
        crashlytics.setCustomKey("API_ERROR_MESSAGE", "")
        crashlytics.setCustomKey("APP_ERROR", "")
        crashlytics.setCustomKey("APP_ERROR_MESSAGE", "")
        crashlytics.setCustomKey("WEBVIEW_ERROR_URL", "")
    }

    /**
     * Set custom key/value pairs.
     *
     * @param customKeys key and value pairs to add
     */
    fun setCustomKeys(customKeys: Map<String, Any>?) {
        if (customKeys == null) return
        for ((key, value) in customKeys) {
            // Values of any type other than Int, Boolean, String, Long, Float or Double, such as a
            // List, are skipped without error.
            when (value) {
                is Int -> crashlytics.setCustomKey(key, value.toString())
                is Boolean -> crashlytics.setCustomKey(key, value.toString())
                is String -> crashlytics.setCustomKey(key, value)
                is Long -> crashlytics.setCustomKey(key, value.toString())
                is Float -> crashlytics.setCustomKey(key, value.toString())
                is Double -> crashlytics.setCustomKey(key, value.toString())
            }
        }
    }

}
