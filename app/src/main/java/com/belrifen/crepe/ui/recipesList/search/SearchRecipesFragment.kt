/*
 * Searches recipes by keyword and shows the results in a list where rows can be opened or marked
 * as favorites. A keyword comes from the toolbar's search action or from the navigation argument,
 * and goes to viewModel.searchRecipesList. Loading and failure are read from recipesResultData,
 * and a successful page goes back through viewModel.addRecipes. The list itself is drawn only from
 * recipeItemsData. The initialLoad flag keeps those list emissions from touching the screen until
 * a search has been started.
 */
package com.belrifen.crepe.ui.recipesList.search

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.list.selection.ItemClickListener
import app.list.selection.SelectableListAdapter
import app.recipes.model.RecipeItem
import app.ui.helpers.NavigationHelper
import app.recipes.list.ui.RecipeViewHolderFactory
import app.recipes.search.nav.OpenRecipeAction
import app.recipes.search.nav.RecipesEndlessScrollListener
import app.recipes.search.nav.SearchRecipesFragmentArgs
import app.remote.error.ApiException
import app.util.Result
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.belrifen.domain.models.Recipe
import kotlinx.android.synthetic.main.fragment_search_recipes_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class SearchRecipesFragment : BaseFragment(R.layout.fragment_search_recipes_list) {


    /**
     * Obtained through Koin's viewModel delegate and scoped to this fragment, so it outlives view
     * recreation.
     */
    val viewModel: RecipesListViewModel by viewModel()

    // Keyword passed in the navigation arguments, empty when none was given
    private val keywordArgument by lazy {
        arguments?.let { SearchRecipesFragmentArgs.fromBundle(it).keyword } ?: ""
    }

    /**
     * Assigned only in initViewModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipesAdapter: SelectableListAdapter<RecipeItem>

    /**
     * Last keyword searched, which the retry layout reuses when tapped.
     */
    var searchKeyword = ""
    /**
     * Starts true and is only ever set to false, by the first search started here or from the
     * navigation keyword.
     */
    private var initialLoad = true

    override fun initToolbar() {
        // Success does not fill the list directly; it passes the page to viewModel.addRecipes, and
        // rows appear only when recipeItemsData emits.
        viewModel.recipesResultData.observe(viewLifecycleOwner, Observer {
            when (it) {
                Result.Loading -> {
                    noInternetLayout.visibility = View.GONE
                    search_recipes_progressbar.visibility = View.VISIBLE
                    search_recipes_no_content_layout.visibility = View.GONE
                }
                is Result.Success -> {
                    viewModel.addRecipes(it.data)
                }
                is Result.Failure -> handleError(it)
            }
        })

        // Emissions are ignored before the first search. After it, an empty list shows the red
        // no-result state and hides the list; otherwise the rows replace the adapter contents and
        // the list is shown. For example, a search that yields zero recipes ends with the red "no
        // result" message.
        viewModel.recipeItemsData.observe(viewLifecycleOwner, Observer { recipes ->
            if (!initialLoad) {
                if (recipes.isEmpty() && !initialLoad) {
                    search_recipes_progressbar.visibility = View.GONE
                    search_recipes_no_content_layout.visibility = View.VISIBLE
                    search_recipes_recyclerview.visibility = View.GONE
                    search_no_result_txt.text = getString(R.string.lbl_no_result)
                    search_no_result_txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red))
                    search_no_result_img.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_red), PorterDuff.Mode.SRC_IN)
                } else {
                    search_recipes_no_content_layout.visibility = View.GONE
                    recipesAdapter.replaceItems(recipes)
                    search_recipes_progressbar.visibility = View.GONE
                    search_recipes_recyclerview.visibility = View.VISIBLE
                }
            }
        })

        // Replaces only the row at the paired index, so toggling a favorite does not rebuild the
        // whole list.
        viewModel.favoriteChangeData.observe(viewLifecycleOwner, Observer { pair ->
            val (index, recipeItem) = pair
            recipesAdapter.setItem(index, recipeItem)
        })
    }

    override fun initViewModel() {
        // Retries with searchKeyword as it stands; an empty keyword is sent unchanged.
        noInternetLayout.setOnClickListener {
            viewModel.searchRecipesList(searchKeyword)
        }

        // A tap handled by the view holder's own listener toggles the favorite, passing the recipe
        // together with its position.
        val viewHolderFactory = RecipeViewHolderFactory(object : RecipeViewHolderFactory.RecipeClickListener {
            override fun onRecipeClick(recipe: Recipe, position: Int) {
                viewModel.changeFavoriteBehavior(recipe, position)
            }
        })

        recipesAdapter =
            SelectableListAdapter(viewHolderFactory, object : ItemClickListener<RecipeItem> {
                override fun onItemClick(
                    item: RecipeItem,
                    longClick: Boolean,
                    itemView: View,
                    position: Int,
                ) {
                    // Only Recipe items open a detail screen; other RecipeItem kinds do nothing on
                    // click.
                    if (item is Recipe) {
                        runThrottled(OpenRecipeAction(this@SearchRecipesFragment, item))
                    }
                }
            })


        search_recipes_recyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = recipesAdapter
        }

        // The cast holds because the LinearLayoutManager was set just above; reordering these
        // blocks would break it.
        search_recipes_recyclerview?.let {
            it.addOnScrollListener(
                RecipesEndlessScrollListener(
                    this,
                    search_recipes_recyclerview.layoutManager as LinearLayoutManager
                )
            )
        }

        // Given only a weak reference to the ad container, which onDestroyView empties.
        showBannerAd(WeakReference(search_recipes_adsLayout))

        // A keyword from navigation fills the toolbar and searches at once, with no tap needed;
        // once a search has run, a view made again (back from a recipe) keeps its results.
        if (keywordArgument.isNotEmpty() && initialLoad) {
            searchKeyword = keywordArgument
            search_recipes_toolbar.setSearchEditTextValue(searchKeyword)
            // Cleared before the search call so that the resulting recipeItemsData emission is
            // drawn.
            initialLoad = false
            viewModel.searchRecipesList(searchKeyword)
        }
    }

    /**
     * Sets up the toolbar as a search bar: back and search controls are shown, the title is
     * hidden, and this fragment is registered for back, menu and search-icon callbacks.
     */
    override fun initViews() {
        search_recipes_toolbar.setBackVisibility(true)
        search_recipes_toolbar.setBackListener(this)
        search_recipes_toolbar.setSearchEditTextVisibility(true)
        search_recipes_toolbar.setMenuListener(this)
        search_recipes_toolbar.setSearchIconVisibility(true)
        search_recipes_toolbar.setSearchIconListener(this)
        search_recipes_toolbar.setTitleVisibility(false)
        search_recipes_toolbar.setTitle("")
    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_searchRecipesFragment", requireActivity())
    }

    /**
     * Detaches the adapter's listeners and drops the adapter and ad views, so none of them stays
     * referenced once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (search_recipes_recyclerview.adapter as? SelectableListAdapter<*>)?.detachListeners()
        search_recipes_recyclerview.adapter = null
        search_recipes_adsLayout.removeAllViews()
    }

    override fun onSearchClicked() {
        runThrottled {
            searchKeyword = search_recipes_toolbar.getSearchText()

            // Clears the old rows before anything else, so a new or empty search never shows
            // previous results.
            recipesAdapter.replaceItems(null)

            // Hide the soft keyboard
            activity?.let {
                try {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Falls back to a fresh View when nothing has focus; any exception is
                    // swallowed, so a failed keyboard hide never stops the search.
                    val view = it.currentFocus ?: View(it)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (e: Exception) {
                }
            }

            // The text is not trimmed, so " " counts as a keyword. A blank field leaves
            // initialLoad unchanged and shows a grey prompt instead. Typing "soup" searches and
            // logs a search event with SEARCH_KEYWORD set to "soup".
            if (searchKeyword.isNotEmpty()) {
                initialLoad = false
                viewModel.searchRecipesList(searchKeyword)
                AnalyticsTracker.instance.logEvent(Event("search", mapOf("SEARCH_KEYWORD" to searchKeyword)))
            } else {
                search_recipes_no_content_layout.visibility = View.VISIBLE
                search_no_result_txt.text = getString(R.string.lbl_write_word_to_search)
                search_no_result_txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_grey))
                search_no_result_img.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_grey),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Always hides the progress bar and shows a message; only a network failure also reveals the
     * retry layout.
     */
    private fun handleError(result: Result.Failure) {
        search_recipes_progressbar.visibility = View.GONE

        // A network error also shows the retry layout; the message is errorMessage's.
        if (result.throwable is ApiException.NetworkException) {
            noInternetLayout.visibility = View.VISIBLE
        }
        NavigationHelper.showMessage(this, errorMessage(result.throwable))
    }

    /**
     * Logs an open_recipe event carrying the recipe's id and title.
     */
    fun trackOpenRecipe(recipe: Recipe) {
        AnalyticsTracker.instance.logEvent(
            Event(
                "open_recipe",
                mapOf(
                    "recipe_id" to recipe.id,
                    "recipe_name" to recipe.title
                )
            )
        )
    }

}
