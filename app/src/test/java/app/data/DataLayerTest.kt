/*
 * Integration tests of the repositories and data sources as Koin builds them from the app's
 * modules, working against a Room database and a local RecipesServer over HTTP. setUp copies the
 * settings JSON to a temp file so a test may rewrite or break it, starts the server on a free port
 * and sets recipes.baseUrl to it before Koin starts. tearDown undoes each step: it stops Koin and
 * clears RecipesRoomDatabase's static instance field so the next test does not reuse it. It then
 * stops the server and deletes the file.
 */
package app.data

import android.os.Looper
import app.crash.report.ErrorReporter
import app.di.modules.AppModules
import app.di.modules.appModule
import app.di.modules.networkModule
import app.domain.appinfo.AppInfoRepository
import app.domain.appinfo.AppNotificationRepository
import app.domain.appinfo.RecipeRepository
import app.domain.appinfo.RemoteRecipeDataSource
import app.domain.appinfo.SuggestionRepository
import app.remote.error.ApiException
import app.remote.error.ErrorMapper
import app.util.Result
import com.belrifen.data.local.RecipesRoomDatabase
import com.belrifen.domain.models.AppInfo
import com.belrifen.domain.models.AppNotification
import com.belrifen.domain.models.AppSettings
import com.belrifen.domain.models.Recipe
import com.belrifen.domain.models.Suggestion
import kotlinx.coroutines.Dispatchers
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recipes.server.RecipesServer
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.IOException

/** The data layer as Koin wires it, against the recipes server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DataLayerTest : KoinComponent {

    private lateinit var settingsFile: File
    private lateinit var server: RecipesServer

    @Before
    fun setUp() {
        settingsFile = File.createTempFile("settings", ".json")
        // The path is relative to the module's working directory during tests.
        File("../stubs/recipes/server/settings.json").copyTo(settingsFile, overwrite = true)
        // Port 0 lets the system pick a free port, which port() then reports for the base URL.
        server = RecipesServer.start(0, settingsFile.toPath())
        System.setProperty("recipes.baseUrl", "http://127.0.0.1:${server.port()}")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, networkModule, AppModules.databaseModule, AppModules.dataSourceModule, AppModules.repositoryModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // The field is cleared by reflection because it is static, so stopping Koin alone does not
        // reset it.
        RecipesRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server.stop()
        settingsFile.delete()
    }

    @Test
    fun favouritesAreSavedReadUpdatedAndRemoved() = runBlocking(Dispatchers.IO) {
        val repository: RecipeRepository = get()
        val recipe = Recipe("https://recipes.example/r/901.html", "901", "https://recipes.example/i/901.jpg", "Fig crepes", "5", "Sweet crepes", true)
        // isRecipeSaved answers whether the recipe is saved
        assertFalse(repository.isRecipeSaved(recipe))
        // addRecipe answers the new row id, which is positive on success.
        assertTrue(repository.addRecipe(recipe) > 0)
        assertTrue(repository.isRecipeSaved(recipe))
        assertEquals(recipe, repository.getRecipes().single { it.id == "901" })

        recipe.noOfVisitors = "6"
        // updateRecipe and deleteRecipe answer the number of rows changed, here 1 each.
        assertEquals(1, repository.updateRecipe(recipe))
        assertEquals("6", repository.getRecipes().single { it.id == "901" }.noOfVisitors)

        assertEquals(1, repository.deleteRecipe(recipe))
        assertFalse(repository.isRecipeSaved(recipe))
        assertTrue(repository.getRecipes().none { it.id == "901" })
        // an id that is no number is found as well
        val named = recipe.copy(id = "fig-crepes")
        repository.addRecipe(named)
        assertTrue(repository.isRecipeSaved(named))
    }

    @Test
    fun notificationsAreSavedAndListed() = runBlocking(Dispatchers.IO) {
        val repository: AppNotificationRepository = get()
        val notification = AppNotification(0, "New crepes", "", "Try them", 1234L, "crepe://recipes/favorite")
        val id = repository.saveNotification(notification)
        val saved = repository.getNotifications().single { it.id.toLong() == id }
        // Only the generated id differs, so every other field survives the round trip.
        assertEquals(notification, saved.copy(id = 0))
    }

    @Test
    fun settingsComeFromTheServerAndStayReadable() {
        val repository: AppInfoRepository = get()
        val settings = runBlocking { repository.getAppSettings() }!!
        // These values come from the settings.json copy served by RecipesServer.
        assertEquals(AppSettings.AdSenseConfigs(true, 3, 0), settings.adSenseConfigs)
        assertEquals(AppSettings.Update("0.0.0", "A new version is available", "https://recipes.example/update"), settings.update)
        assertEquals(AppSettings.ExtraPage("Tips", "https://recipes.example/tips", "https://recipes.example/tips.png"), settings.extraPage)
        assertEquals("https://recipes.example/donate", settings.donationUrl)
        assertEquals("1.0.0", settings.version)
        // The LiveData value is delivered once the main looper runs. Reading it twice gives the
        // same settings both times.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(settings, repository.getSettingsLiveData().value)
        assertEquals(settings, repository.getSettingsLiveData().value)

        // With an empty JSON object served, getAppSettings answers null rather than throwing.
        settingsFile.writeText("{}")
        assertNull(runBlocking { repository.getAppSettings() })

        server.stop()
        // Once the server is stopped, the request fails with an IOException that reaches the
        // caller.
        assertThrows(IOException::class.java) { runBlocking { repository.getAppSettings() } }
    }

    @Test
    fun appInfoReachesTheServer() {
        val repository: AppInfoRepository = get()
        val saved = runBlocking { repository.saveAppInfo(AppInfo("code", "com.belrifen.crepe", "2.0.0", fcm_token = "token")) }
        assertEquals(true, saved.state)
        // An empty fcm_token is refused with state false and a message naming that field.
        val refused = runBlocking { repository.saveAppInfo(AppInfo("code", "com.belrifen.crepe", "2.0.0", fcm_token = "")) }
        assertFalse(refused.state)
        assertTrue(refused.msg.contains("fcm_token"))
    }

    @Test
    fun recipePagesAndSearchesComeFromTheServer() = runBlocking {
        val source: RemoteRecipeDataSource = get()
        // Page index 0 comes back as page 1 with 10 items. Index 3 holds the remaining count − 20
        // items, and index 4 is empty.
        val first = (source.getRecipesPage("code", 0) as Result.Success).data
        assertTrue(first.state)
        assertEquals(1, first.page)
        assertEquals(10, first.data.size)
        val last = (source.getRecipesPage("code", 3) as Result.Success).data
        assertEquals(first.count - 20, last.data.size)
        assertTrue((source.getRecipesPage("code", 4) as Result.Success).data.data.isEmpty())

        val found = (source.searchRecipes("code", "suzette", 0) as Result.Success).data
        assertEquals(listOf("Crêpe Suzette"), found.data.map { it.title })
        assertEquals(1, found.count)

        // A wrong security code still gives a Success. The refusal is carried in state false and
        // the message.
        val refused = (source.getRecipesPage("", 0) as Result.Success).data
        assertFalse(refused.state)
        assertEquals("Wrong security code", refused.msg)
    }

    @Test
    fun visitCountComesBackOneHigher() = runBlocking {
        val source: RemoteRecipeDataSource = get()
        val recipe = (source.getRecipesPage("code", 1) as Result.Success).data.data.first()
        val before = recipe.noOfVisitors.toInt()
        val counted = (source.updateRecipeVisitsCount("code", recipe) as Result.Success).data
        // The returned count is one higher, for example "5" becomes "6". An unknown id comes back
        // with "0".
        assertEquals((before + 1).toString(), counted.noOfVisitors)

        val unknown = recipe.copy(id = "99999")
        assertEquals("0", (source.updateRecipeVisitsCount("code", unknown) as Result.Success).data.noOfVisitors)
    }

    @Test
    fun suggestionReachesTheServer() {
        val repository: SuggestionRepository = get()
        val result = runBlocking { repository.addSuggestion(Suggestion("code", "Sara", "sara@example.com", "recipe", "More savoury crepes")) }
        assertTrue(result.state)
        assertEquals("Thank you for your suggestion", result.msg)
        // An empty type is refused, with state false.
        assertFalse(runBlocking { repository.addSuggestion(Suggestion("code", "Sara", "sara@example.com", "", "text")) }.state)
    }

    @Test
    fun errorsReachCrashlyticsThroughTheMapper() {
        // Firebase is started here so the ErrorReporter's Crashlytics calls have an initialised
        // app.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belrifen.crepe.firebaseinitprovider")
        val mapper: ErrorMapper = get()
        // An HttpException whose response() is null maps to UnknownException, as does a non-HTTP
        // exception.
        val gone = object : HttpException(Response.error<Any>(404, "".toResponseBody())) {
            override fun response(): Response<*>? = null
        }
        assertTrue(mapper.mapError(gone) is ApiException.UnknownException)
        assertTrue(mapper.mapError(IllegalStateException("bug")) is ApiException.UnknownException)
        // The extras map mixes an Int, a Boolean and a List; the test passes as long as reporting
        // them throws nothing.
        get<ErrorReporter>().reportApiError(500, gone, "log line", mapOf("count" to 3, "flag" to true, "list" to listOf(1)))
    }
}
