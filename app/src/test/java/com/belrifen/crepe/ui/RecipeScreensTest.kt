/*
 * Exercises the recipe list, search, details and favourites screens inside MainActivity, driving
 * them through taps and scrolls and reading back RecyclerView rows, the WebView, toasts, Facebook
 * event logs and the server's recorded requests. start() swaps Picasso's default instance for one
 * that records every image address, launches from the launcher, dismisses the consent form and
 * settles, so each test that calls it begins on the recipe list. The view helpers resolve against
 * the fragment the current tab's NavHostFragment shows, so they follow navigation, and tap settles
 * after each click so the next lookup sees the new state. Favourites are checked both on screen
 * and in the repository through saved().
 */
package com.belrifen.crepe.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.appinfo.RecipeRepository
import com.belrifen.crepe.PhoneTest
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.favorite.FavoriteFragment
import com.belrifen.crepe.ui.main.MainActivity
import com.belrifen.crepe.ui.recipesDetails.RecipesDetailsFragment
import com.belrifen.crepe.ui.recipesList.search.SearchRecipesFragment
import com.belrifen.domain.models.Recipe
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.squareup.picasso.Picasso
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import recipes.server.RecipesServer
import java.net.InetSocketAddress

/** The recipe screens as MainActivity joins them, against the recipes server stand-in. */
class RecipeScreensTest : PhoneTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val list = R.id.recipesList_recyclerview_recipe
    /**
     * Heart tints are compared with these resolved colours: red for a favourite, white for a
     * recipe that is not one.
     */
    private val red = app.getColor(R.color.color_red)
    private val white = app.getColor(R.color.white)

    /** The address of every image the app asked Picasso for. */
    private val images = mutableListOf<String>()

    /** The launcher start, past the consent form, on the recipe list. */
    private fun start() {
        // Replaces the static singleton before launch so each Picasso.get in the app returns this
        // instance; its request transformer records each URI and returns the request unchanged.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }
            .set(null, Picasso.Builder(app).requestTransformer { images += it.uri.toString(); it }.build())
        host.launch(host.launcherIntent())
        // The consent form opens in its own window, the last one, and is closed with its OK
        // button.
        host.windows().last().all<TextView>().single { it.text.toString() == "OK" }.performClick()
        host.settle()
    }

    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()
    /**
     * Flattens a view tree depth first, each view before its children, so all finds any descendant
     * of the given type.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    /**
     * Follows MainActivity's current tab to its NavHostFragment and returns the fragment it shows;
     * the !! fails the test when none is shown.
     */
    private val screen: Fragment
        get() = ((host.current as MainActivity).menuNavigationHandler.getCurrentFragment() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> find(id: Int): T = screen.requireView().findViewById(id)
    private fun tap(view: View) = view.performClick().also { host.settle() }
    private fun tap(id: Int) = tap(find<View>(id))
    private fun count(listId: Int) = find<RecyclerView>(listId).adapter!!.itemCount
    /**
     * Only rows that are laid out have a view holder, so a row off screen must be scrolled to
     * first or the !! throws.
     */
    private fun row(listId: Int, position: Int) = find<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
    private fun texts(row: View) = row.all<TextView>().map { it.text.toString() }
    private fun heart(row: View) = row.findViewById<ImageView>(R.id.recipe_item_is_fav).imageTintList!!.defaultColor
    /**
     * In these tests scrolling to the last row is what loads the next page; settle lets that
     * request and its rows finish.
     */
    private fun scrollToEnd(listId: Int) = find<RecyclerView>(listId).scrollToPosition(count(listId) - 1).also { host.settle() }

    /** The pages the app asked for with this keyword, in order. */
    private fun pages(keyword: String = "") = server.requests().filter { "getRecipes" in it && "\"keyword\":\"$keyword\"" in it }
        .map { Regex("\"page\":\"(\\d+)\"").find(it)!!.groupValues[1].toInt() }

    /** Whether Room holds the recipe (the repository's isRecipeSaved answers that). */
    private fun saved(id: String) = runBlocking(Dispatchers.IO) {
        // Only the id is given; every other field is blank or false.
        GlobalContext.get().get<RecipeRepository>().isRecipeSaved(Recipe("", id, "", "", "", "", false))
    }

    @Test
    fun listShowsTheFirstPageAndAppendsEachNextPageOnce() {
        start()
        val first = row(list, 0)
        // The row's texts in layout order; 42 comes back in the details test as the visit count
        // before a visit.
        assertEquals(listOf("Classic French Crepes", "Sweet crepes", "42"), texts(first))
        assertEquals(white, heart(first))
        assertTrue("http://recipes.example/img/classic-french-crepes.jpg" in images)
        assertEquals(10, count(list))

        // back from a recipe the list keeps its rows: the last page is not appended again
        tap(first)
        tap(R.id.back)
        assertEquals(10, count(list))

        // Pages hold 10 recipes, so the first scroll to the end brings the count to 20.
        scrollToEnd(list)
        assertEquals(20, count(list))
        // The first of these scrolls fetches a page of 5, giving 25; the second asks for the next
        // page, which adds nothing.
        scrollToEnd(list)
        scrollToEnd(list)
        assertEquals(25, count(list))
        // numberOfNativeAds is 0: every row is a recipe
        assertTrue((0 until 25).all { find<RecyclerView>(list).adapter!!.getItemViewType(it) == 0 })
        // the server answers page 0 as its page 1; past the end nothing is asked twice
        assertEquals(listOf(0, 2, 3, 4), pages())
    }

    @Test
    fun listShowsItsFirstPageWhenTheMainScreenStartsWithoutTheSettings() {
        // as when the phone brings the app back on its main screen, past the splash that loads them
        host.launch(Intent(app, MainActivity::class.java))
        assertEquals(10, count(list))
    }

    @Test
    fun nativeAdsGoToPosition3AndThenEveryStep() {
        serveSetting("\"numberOfNativeAds\":0", "\"numberOfNativeAds\":2")
        start()
        val adapter = find<RecyclerView>(list).adapter!!
        // 10 recipes and 2 ads: step 10 / 3 = 3
        assertEquals(listOf(3, 6), (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 })
        assertEquals(12, adapter.itemCount)
        // The ad row is scrolled to first, since row needs a view holder for it.
        find<RecyclerView>(list).scrollToPosition(3)
        host.settle()
        assertEquals("Ad 1", row(list, 3).findViewById<TextView>(R.id.ad_headline).text)
    }

    @Test
    fun listErrorsOfferARetryOrShowTheServersMessage() {
        start()
        val port = server.port()
        // With the server stopped, the next-page request fails: the no-internet layout shows with
        // the network toast.
        server.stop()
        scrollToEnd(list)
        assertEquals(View.VISIBLE, find<View>(R.id.noInternetLayout).visibility)
        assertEquals(app.getString(R.string.error_network_connection2), ShadowToast.getTextOfLatestToast())

        server = RecipesServer.start(port, settingsFile.toPath())
        // pages reads the restarted server's log, so it lists only the retried page 2, which
        // brings the list to 20.
        tap(R.id.noInternetLayout)
        assertEquals(listOf(2), pages())
        assertEquals(20, count(list))

        server.stop()
        // A plain HttpServer on the same port answers every path with state false and a msg; the
        // app shows that msg as a toast and adds no rows.
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        refusing.createContext("/") { exchange ->
            val body = """{"count":0,"data":[],"page":"3","msg":"Closed for today","state":false}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        refusing.start()
        try {
            scrollToEnd(list)
            assertEquals("Closed for today", ShadowToast.getTextOfLatestToast())
            assertEquals(20, count(list))
        } finally {
            // Stopped with no delay, in finally, so the port is freed even when an assertion
            // fails.
            refusing.stop(0)
        }
    }

    @Test
    fun listHeartAddsThenRemovesTheFavouriteRedrawingOnlyItsRow() {
        start()
        val redrawn = mutableListOf<String>()
        // The observer records whole-list refreshes as "all" and ranged changes as start+count, so
        // each of the two taps on row 1 must give exactly "1+1" and nothing more.
        find<RecyclerView>(list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redrawn += "all" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn += "$positionStart+$itemCount" }
        })
        tap(row(list, 1).findViewById<View>(R.id.recipe_item_is_fav))
        assertTrue(saved("2"))
        assertEquals(red, heart(row(list, 1)))
        tap(row(list, 1).findViewById<View>(R.id.recipe_item_is_fav))
        assertFalse(saved("2"))
        assertEquals(white, heart(row(list, 1)))
        assertEquals(listOf("1+1", "1+1"), redrawn)
    }

    @Test
    fun rowOpensItsRecipeCountingAnAdActionAndLoggingIt() {
        start()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // Row 1 is recipe 2; opening it sets the activity's ad count to 1 and logs one open_recipe
        // event carrying that id.
        tap(row(list, 1))
        assertTrue(screen is RecipesDetailsFragment)
        assertEquals("Crêpe Suzette", find<TextView>(R.id.toolbarTitle).text)
        assertEquals(1, (host.current as MainActivity).viewModel.adCountLiveData.value)
        // Each "Created app event" log line holds the event as JSON between its first { and last
        // }; single requires exactly one open_recipe event.
        val logged = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }.filter { it.startsWith("Created app event") }
            .map { JSONObject(it.substring(it.indexOf('{'), it.lastIndexOf('}') + 1)) }.single { it.getString("_eventName") == "open_recipe" }
        assertEquals("2", logged.getString("recipe_id"))
    }

    @Test
    fun searchListsTheServersMatchesAndPrompts() {
        start()
        tap(R.id.search)
        assertTrue(screen is SearchRecipesFragment)
        find<EditText>(R.id.recipes_search_edittxt).setText("crepes")
        // The same id works twice: on the list it opens search, on the search screen it submits
        // the typed keyword.
        tap(R.id.search)
        assertEquals(10, count(R.id.search_recipes_recyclerview))
        // back from a recipe the results keep their rows
        tap(row(R.id.search_recipes_recyclerview, 0))
        tap(R.id.back)
        assertEquals(10, count(R.id.search_recipes_recyclerview))
        scrollToEnd(R.id.search_recipes_recyclerview)
        // The second page for crepes holds a single result, giving 11, and the requests for crepes
        // are pages 0 and 2.
        assertEquals(11, count(R.id.search_recipes_recyclerview))
        assertEquals(listOf(0, 2), pages("crepes"))

        find<EditText>(R.id.recipes_search_edittxt).setText("zzz")
        tap(R.id.search)
        assertEquals(app.getString(R.string.lbl_no_result), find<TextView>(R.id.search_no_result_txt).text)
        assertEquals(red, find<TextView>(R.id.search_no_result_txt).currentTextColor)

        // An empty keyword sends no request: the count of recorded requests stays the same and a
        // grey prompt replaces the red no-result text.
        val asked = server.requests().size
        find<EditText>(R.id.recipes_search_edittxt).setText("")
        tap(R.id.search)
        assertEquals(asked, server.requests().size)
        assertEquals(app.getString(R.string.lbl_write_word_to_search), find<TextView>(R.id.search_no_result_txt).text)
        assertEquals(app.getColor(R.color.color_grey), find<TextView>(R.id.search_no_result_txt).currentTextColor)

        // A search link delivered to the running activity searches its keyword and fills the
        // results with its matches.
        host.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("crepe://app/search?keyword=lemon")))
        assertEquals(listOf("Lemon Sugar Crepes", "Sweet crepes", "153"), texts(row(R.id.search_recipes_recyclerview, 0)))
        // a search of one's own there, a recipe and back: its results stay
        val lemon = pages("lemon")
        find<EditText>(R.id.recipes_search_edittxt).setText("crepes")
        tap(R.id.search)
        tap(row(R.id.search_recipes_recyclerview, 0))
        tap(R.id.back)
        assertEquals(10, count(R.id.search_recipes_recyclerview))
        // Coming back from the recipe must not repeat the lemon search, so its page requests stay
        // as they were.
        assertEquals(lemon, pages("lemon"))
    }

    @Test
    fun detailsShowTheRecipePageVisitsFavouriteShareAndSearch() {
        start()
        // Cleared so only the images the details screen asks for remain.
        images.clear()
        tap(row(list, 0))
        val web = find<WebView>(R.id.recipe_details_webview)
        assertEquals("http://recipes-site.example/recipes/classic-french-crepes.html", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("http://recipes-site.example/img/classic-french-crepes.jpg"), images)
        // The list row showed 42 for this recipe; after the visit request the details show 43.
        assertEquals("43", find<TextView>(R.id.recipe_details_noOfVisitors_txt).text)
        assertTrue(server.requests().any { "changeRecipeVisitsCount" in it && "\"recipe_id\":\"1\"" in it })

        tap(R.id.recipe_details_is_fav)
        assertTrue(saved("1"))
        assertEquals(red, find<ImageView>(R.id.recipe_details_is_fav).imageTintList!!.defaultColor)
        tap(R.id.recipe_details_is_fav)
        assertFalse(saved("1"))
        assertEquals(white, find<ImageView>(R.id.recipe_details_is_fav).imageTintList!!.defaultColor)

        // the page finishes loading and hands its HTML over, as the browser would
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // The value comes back as a JSON string of the page's HTML; its texts, Crepes and Mix
        // flour, are joined with a space after the fixed prefix.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"<html><body><h1>Crepes</h1><p>Mix flour</p></body></html>\"")
        tap(R.id.recipe_details_share)
        // The share goes through a chooser, whose EXTRA_INTENT holds the send intent with the
        // text.
        val shared = host.startedIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Shared from the Crepe app \n Crepes Mix flour", shared.getStringExtra(Intent.EXTRA_TEXT))

        tap(R.id.search)
        assertTrue(screen is SearchRecipesFragment)
    }

    @Test
    fun favouritesListTheSavedRecipesRemoveOpenAndSearch() {
        start()
        tap(row(list, 0).findViewById<View>(R.id.recipe_item_is_fav))
        tap(row(list, 2).findViewById<View>(R.id.recipe_item_is_fav))
        tap(R.id.favorite_btn)
        assertTrue(screen is FavoriteFragment)
        val favourites = R.id.favorite_recyclerview_recipe
        // Rows 0 and 2 were hearted, and the favourites list shows them in that order.
        assertEquals(listOf("Classic French Crepes", "Nutella Banana Crepes"), (0..1).map { texts(row(favourites, it))[0] })

        // Un-hearting in favourites removes the recipe from storage, while its row stays with a
        // white heart.
        tap(row(favourites, 0).findViewById<View>(R.id.recipe_item_is_fav))
        assertFalse(saved("1"))
        assertEquals(white, heart(row(favourites, 0)))

        tap(row(favourites, 1))
        assertEquals("Nutella Banana Crepes", find<TextView>(R.id.toolbarTitle).text)
        tap(R.id.back)
        // After opening the other favourite and coming back, the list holds only the one still
        // saved.
        assertEquals(listOf("Nutella Banana Crepes"), (0 until count(favourites)).map { texts(row(favourites, it))[0] })
        tap(R.id.search)
        assertTrue(screen is SearchRecipesFragment)
    }
}
