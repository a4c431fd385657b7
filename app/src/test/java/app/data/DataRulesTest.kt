/*
 * Checks data-layer rules without starting the app: deeplinks parsed to navigation targets,
 * failures mapped to ApiException kinds and passed to an ErrorReporter, update prompts chosen by
 * comparing versions, and values kept in SharedPreferences. Robolectric runs them in TestApp, so
 * Uri and SharedPreferences are real framework objects while App's SDKs stay out.
 */
package app.data

import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.crash.report.ErrorReporter
import app.dao.AppPreferences
import app.deeplink.Deeplink
import app.deeplink.Deeplink.LinkType.Navigation
import app.deeplink.Deeplink.LinkType.Navigation.NavigationTarget
import app.remote.error.ApiException
import app.remote.error.DefaultErrorMapper
import com.belrifen.domain.models.AppSettings
import com.belrifen.domain.models.update.UpdateInfo
import com.belrifen.domain.models.update.UpdateLogic
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DataRulesTest {

    /**
     * A link that does not parse gives null, but a parsed link whose type is not Navigation would
     * throw from the cast instead.
     */
    private fun target(link: String) = (Deeplink.parse(Uri.parse(link))?.linkType as Navigation?)?.navigationTarget

    @Test
    fun deeplinksParseToTheirTargets() {
        // The expected target holds the decoded JSON, so the percent-encoded path segment is
        // decoded before use.
        assertEquals(NavigationTarget.Recipe("{\"id\":\"1\"}"), target("crepe://app/recipe/%7B%22id%22%3A%221%22%7D"))
        // Everything after category/ is one name, slash included.
        assertEquals(NavigationTarget.Category("sweet/hot"), target("crepe://app/category/sweet/hot"))
        assertEquals(NavigationTarget.Favorites, target("crepe://app/favorite"))
        assertEquals(NavigationTarget.Search("banana"), target("crepe://app/search?keyword=banana"))
        assertEquals(NavigationTarget.Search("crepes"), target("crepe://app/search?keyword=crepes"))
        assertEquals(NavigationTarget.Menu, target("crepe://app/menu"))
        val submenus = mapOf(
            "notification" to NavigationTarget.Notifications, "privacy" to NavigationTarget.Privacy,
            "rateapp" to NavigationTarget.RateApp, "donation" to NavigationTarget.Donation,
            "suggestion" to NavigationTarget.Suggestions, "contactus" to NavigationTarget.ContactUs,
            "shareapp" to NavigationTarget.ShareApp, "other" to NavigationTarget.Menu
        )
        // An unlisted name such as other falls back to the menu itself.
        submenus.forEach { (name, expected) -> assertEquals(expected, target("crepe://app/menu/$name")) }
        assertEquals(NavigationTarget.ExternalUrl("https://recipes.example/x"), target("crepe://app/external?url=https%3A%2F%2Frecipes.example%2Fx"))
        assertEquals(NavigationTarget.ExtraPage, target("crepe://app/x-callback-url/extraPage"))

        // An unknown path, a search with no keyword and a bare host all give null rather than a
        // default target.
        assertNull(Deeplink.parse(Uri.parse("crepe://app/unknown")))
        assertNull(Deeplink.parse(Uri.parse("crepe://app/search")))
        assertNull(Deeplink.parse(Uri.parse("crepe://app")))
    }

    @Test
    fun errorMapperSortsFailuresAndReportsThem() {
        // Each report appends one line, so the list records the kind and order of every report.
        val reports = mutableListOf<String>()
        val mapper = DefaultErrorMapper(object : ErrorReporter {
            override fun reportApiError(apiErrorCode: Int, apiError: Throwable, log: String?, customKeys: Map<String, Any>?) {
                reports += "api $apiErrorCode $log"
            }

            override fun reportAppError(appError: ApiException, log: String?, customKeys: Map<String, Any>?) {
                reports += "app ${appError.javaClass.simpleName}"
            }
        })
        val offline = ConnectException("refused")
        // A refused connection becomes a network error and, as the next check shows, is not
        // reported.
        assertEquals(ApiException.NetworkException(offline), mapper.mapError(offline))
        assertEquals(emptyList<String>(), reports)

        // a response that is gone, as after the exception was serialized
        val noBody = object : HttpException(Response.error<Any>(502, "".toResponseBody())) {
            // With no response to read, the mapper reports an API error carrying the status, 502
            // here, and its fixed log text.
            override fun response(): Response<*>? = null
        }
        assertEquals(ApiException.UnknownException(noBody), mapper.mapError(noBody))
        assertEquals(listOf("api 502 No error response body found!"), reports)

        val withBody = HttpException(Response.error<Any>(500, "oops".toResponseBody()))
        // A 500 whose response is intact maps to the unknown kind too, yet it is reported as an
        // app error, not an API error.
        assertEquals(ApiException.UnknownException(withBody), mapper.mapError(withBody))
        val unknown = IllegalStateException("bug")
        assertEquals(ApiException.UnknownException(unknown), mapper.mapError(unknown))
        val input = ApiException.WrongInputException("bad")
        assertEquals(input, mapper.mapError(input))
        // Past the 502 entry come the 500, the plain exception and the input error, which passes
        // through unchanged but is still reported.
        assertEquals(listOf("app UnknownException", "app UnknownException", "app WrongInputException"), reports.drop(1))
    }

    private fun settings(version: String, update: AppSettings.Update?) =
        AppSettings(null, update, null, "", null, version, false)

    @Test
    fun updateLogicComparesVersions() {
        // Each case compares the version in the settings with the 2.1.0 given here.
        val logic = UpdateLogic("2.1.0")
        val update = AppSettings.Update("1.0", "Update", "https://recipes.example/update")
        // Without an update block there is no prompt, even though 3.0.0 is newer; the equal 2.1.0
        // and the older 1.9 give none either.
        assertEquals(UpdateInfo.None, logic.calculateUpdateInfo(settings("3.0.0", null)))
        assertEquals(UpdateInfo.None, logic.calculateUpdateInfo(settings("2.1.0", update)))
        assertEquals(UpdateInfo.None, logic.calculateUpdateInfo(settings("1.9", update)))
        // A newer 2.2 gives a dismissible prompt carrying the update's text and link.
        assertEquals(UpdateInfo.Normal("Update", "https://recipes.example/update"), logic.calculateUpdateInfo(settings("2.2", update)))
        // Raising forcedUntil makes the prompt mandatory, both at 2.1, which equals 2.1.0 with one
        // part fewer, and at 4.0.
        assertEquals(UpdateInfo.Mandatory("2.1", "Update", "https://recipes.example/update"), logic.calculateUpdateInfo(settings("3.0", update.copy(forcedUntil = "2.1"))))
        assertEquals(UpdateInfo.Mandatory("4.0", "Update", "https://recipes.example/update"), logic.calculateUpdateInfo(settings("3.0", update.copy(forcedUntil = "4.0"))))
    }

    @Test
    fun preferencesKeepTokenUserAndRateTiming() {
        // This is the file the app itself uses, so values written into it directly are the ones
        // AppPreferences reads.
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("AppInfoPrefs", Context.MODE_PRIVATE)
        val preferences = AppPreferences(shared)
        assertEquals("", preferences.getToken())
        preferences.setToken("token-1")
        assertEquals("token-1", preferences.getToken())

        // The user id is non-empty and kept in the file, so a second AppPreferences over it
        // returns the same value.
        val user = preferences.getUserId()
        assertTrue(user.isNotEmpty())
        assertEquals(user, AppPreferences(shared).getUserId())

        // the rate prompt is due an hour after the first open, until answered
        assertFalse(preferences.isRatePromptDue())
        // 2 × 3,600,000 ms moves the first open back two hours, past the one-hour wait.
        shared.edit().putLong("FIRST_OPEN", System.currentTimeMillis() - 2 * 3_600_000L).apply()
        assertTrue(preferences.isRatePromptDue())
        // Once the prompt is answered it stays off, however long ago the first open was.
        preferences.setRateDone()
        assertFalse(preferences.isRatePromptDue())
    }
}
