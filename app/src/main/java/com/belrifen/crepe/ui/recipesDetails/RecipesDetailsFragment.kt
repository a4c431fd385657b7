/*
 * Shows one recipe passed through navigation arguments: its page loads in a WebView, with a header
 * image, a favourite toggle, a visitor count and a share button. The recipe object is shared
 * state: view model observers write back into it, and the icon and count views read from it.
 * Sharing uses the text of htmlSource and does nothing while it is still empty.
 */
package com.belrifen.crepe.ui.recipesDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.core.base.baseFragment.BaseFragment
import app.ui.helpers.NavigationHelper
import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.belrifen.crepe.R
import kotlinx.android.synthetic.main.fragment_recipes_details.*
import org.jsoup.Jsoup
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class RecipesDetailsFragment :
    BaseFragment(R.layout.fragment_recipes_details) {

    private val viewModel: RecipeDetailsViewModel by viewModel()

    // Page HTML, used as the text when sharing the recipe
    var htmlSource: String = ""

    /**
     * Read from the navigation arguments on first access. It throws IllegalStateException if the
     * arguments or their recipe are missing, and almost every method here touches it.
     */
    private val recipe by lazy {
        arguments?.let { argBundle ->
            RecipesDetailsFragmentArgs.fromBundle(argBundle)
        }?.recipe ?: throw IllegalStateException("No recipesDetailsParcel passed to RecipesDetailsFragment!")
    }

    override fun initToolbar() {
        recipe_details_toolbar.setBackVisibility(true)
        recipe_details_toolbar.setBackListener(this)
        recipe_details_toolbar.setMenuListener(this)
        recipe_details_toolbar.setSearchIconVisibility(true)
        recipe_details_toolbar.setSearchIconListener(this)
        recipe_details_toolbar.setTitleVisibility(true)
        recipe_details_toolbar.setTitle(recipe.title)
    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_recipesDetailsFragment", requireActivity())
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
     * favourite result is stored in recipe.isFav first, because updateFavIcon reads only that
     * field.
     */
    override fun initViewModel() {
        viewModel.favorite.observe(viewLifecycleOwner, Observer { isFav ->
            recipe.isFav = isFav
            updateFavIcon()
        })

        // The emitted value is ignored and serves only as a signal to re-read recipe.noOfVisitors.
        viewModel.recipeMessage.observe(viewLifecycleOwner, Observer {
            refreshVisitorCount()
        })
    }

    override fun initViews() {
        // fileLink is appended straight after the host, so it must begin with a slash. The image
        // path at the next line gets its slash added.
        loadWebPage("http://recipes-site.example${recipe.fileLink}")

        // An empty img skips loading, leaving the image view as the layout defines it.
        recipe.img.takeIf { img -> img.isNotEmpty() }?.let { img ->
            NavigationHelper.loadImage(recipe_details_img, "http://recipes-site.example/$img")
        }

        // Paints the icon from the isFav value passed in, before the checkIsFav result arrives.
        updateFavIcon()

        recipe_details_is_fav.setOnClickListener {
            viewModel.changeFav(recipe)
        }
        recipe_details_share.setOnClickListener {
            runThrottled {
                // The shared text is the label, a newline, then the page's visible text with the
                // tags stripped by Jsoup. For example, "<p> Mix well </p>" becomes "Mix well".
                htmlSource.takeIf { it.isNotEmpty() }?.let {
                    val shareText =
                        "${getString(R.string.lbl_share_txt, getString(R.string.app_name))} \n ${Jsoup.parse(it).text().trim()}"
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(shareIntent, "مشاركة مع :"))
                    AnalyticsTracker.instance
                        .logEvent(Event("share_recipe", mapOf("recipe_id" to recipe.id, "recipe_name" to recipe.title)))
                }
            }
        }

        refreshVisitorCount()
    }

    /**
     * With an empty count the view is GONE, so it takes no space.
     */
    private fun refreshVisitorCount() {
        // recipe visitors
        if (recipe.noOfVisitors.isNotEmpty() && recipe.noOfVisitors != "") {
            recipe_details_noOfVisitors_txt.visibility = View.VISIBLE
            recipe_details_noOfVisitors_txt.text = recipe.noOfVisitors
        } else {
            recipe_details_noOfVisitors_txt.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recipe_details_adsLayout.removeAllViews()
    }

    /**
     * Cache, history and all cookies are wiped before loading, so each recipe page starts without
     * earlier state.
     */
    private fun loadWebPage(url: String) {
        recipe_details_webview.clearCache(true)
        recipe_details_webview.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        recipe_details_webview.loadUrl(url)
    }

    /**
     * The icon is red for a favourite and white otherwise.
     */
    private fun updateFavIcon() {
        val tintColor = if (recipe.isFav) R.color.color_red else R.color.white
        recipe_details_is_fav.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), tintColor))
    }

    /**
     * The cast requires the host activity to implement InterstitialTrigger; otherwise it throws
     * ClassCastException. Search opens with an empty keyword.
     */
    override fun onSearchClicked() = runThrottled {
        (activity as InterstitialTrigger).countAdAction()
        findNavController().navigate(
            R.id.action_recipesDetailsFragment_to_searchRecipesListFragment,
            bundleOf("keyword" to "")
        )
    }

    // Only the web view's state is kept across recreation
    override fun onSaveInstanceState(outState: Bundle) {
        recipe_details_webview?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // JavaScript and the client are set before any restore, so a restored page runs with them.
        // super.onViewCreated runs only when there is no saved state.
        recipe_details_webview.settings.javaScriptEnabled = true
        recipe_details_webview.webViewClient = RecipeWebViewClient(this)
        if (savedInstanceState != null) {
            recipe_details_webview.restoreState(savedInstanceState)
        } else {
            super.onViewCreated(view, savedInstanceState)
        }

        showBannerAd(WeakReference(recipe_details_adsLayout))

        // Both requests run on every view creation, including after a restore.
        viewModel.changeRecipeVisitsCount(recipe)
        viewModel.checkIsFav(recipe)
    }
}
