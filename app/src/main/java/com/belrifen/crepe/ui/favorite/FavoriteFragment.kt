/*
 * Shows the user's favorite recipes in a vertical list backed by RecipesListViewModel. The view
 * model's recipesResultData drives the progress bar and error display, recipeItemsData replaces
 * the list contents, and favoriteChangeData updates a single item. A recipe click from the view
 * holder factory calls changeFavoriteBehavior on the view model, while a row click opens the
 * recipe details. The adapter is created in initViewModel and must exist before any observer
 * delivers data, because onRecipesLoaded and the favorite observer both write to it.
 */
package com.belrifen.crepe.ui.favorite

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.selection.ItemClickListener
import app.list.selection.SelectableListAdapter
import app.util.Result
import app.analytics.AnalyticsTracker
import app.remote.error.ApiException
import i.a.a.ui.favorite.OpenRecipeDetailsAction
import app.recipes.list.ui.RecipeViewHolderFactory
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.recipesList.RecipesListViewModel
import com.belrifen.domain.models.Recipe
import app.ui.helpers.NavigationHelper
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recipes.model.RecipeItem

// Screen showing the favorite recipes
class FavoriteFragment : BaseFragment(R.layout.fragment_favorite) {

    /**
     * Private extension helpers kept in the companion; they can still reach the fragment's private
     * members such as viewModel and recipesAdapter because they are declared inside the class.
     */
    companion object {
        private fun getViewModelOf(fragment: FavoriteFragment): RecipesListViewModel = with(fragment) {
            viewModel
        }

        /**
         * Hides the progress bar and replaces the whole adapter contents with the new list; called
         * from the recipeItemsData observer.
         */
        private fun FavoriteFragment.onRecipesLoaded(items: List<RecipeItem>) {
            requireView().findViewById<ProgressBar>(R.id.favorite_progressbar).visibility = View.GONE
            recipesAdapter.replaceItems(items)
        }

        private fun FavoriteFragment.onRecipesError(result: Result.Failure) {
            requireView().findViewById<ProgressBar>(R.id.favorite_progressbar).visibility = View.GONE
            // Network failures also reveal the no-internet layout; the message is errorMessage's.
            if (result.throwable is ApiException.NetworkException) {
                requireView().findViewById<View>(R.id.noInternetLayout).visibility = View.VISIBLE
            }
            // The message is shown for every failure, network or not.
            NavigationHelper.showMessage(this, errorMessage(result.throwable))
        }

        private fun FavoriteFragment.showLoading() {
            requireView().findViewById<ProgressBar>(R.id.favorite_progressbar).visibility = View.VISIBLE
        }
    }

    private val viewModel: RecipesListViewModel by viewModel()

    /**
     * Assigned in initViewModel; any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recipesAdapter: SelectableListAdapter<RecipeItem>

    /**
     * The search field stays hidden and only the search icon is shown, so searching goes through
     * onSearchClicked; this fragment is also the back and menu listener.
     */
    override fun initViews() {
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setBackVisibility(true)
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setBackListener(listener = this)
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setSearchEditTextVisibility(false)
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setSearchIconVisibility(true)
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setSearchIconListener(listener = this)
        requireView().findViewById<AppToolbar>(R.id.favorite_toolbar).setMenuListener(listener = this)

    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_favoriteFragment", requireActivity())
    }

    /**
     * Despite its name, this registers the three view model observers, bound to viewLifecycleOwner
     * so they stop with the view.
     */
    override fun initToolbar() {
        // listen for recipes change states
        viewModel.recipesResultData.observe(viewLifecycleOwner) {
            // Only loading and failure are handled here; any other state falls to else, since list
            // contents arrive separately through recipeItemsData.
            when (it) {
                Result.Loading -> showLoading()
                is Result.Failure -> onRecipesError(it)
                else -> Unit
            }
        }
        // listen for recipe items new data
        viewModel.recipeItemsData.observe(viewLifecycleOwner) {
            onRecipesLoaded(it)
        }
        // listen for favorite changes for a specific recipe item
        viewModel.favoriteChangeData.observe(viewLifecycleOwner) {
            // Updates a single row rather than replacing the list, passing the pair's first and
            // second values to setItem in that order.
            recipesAdapter.setItem(it.first, it.second)
        }
    }

    /**
     * Builds the adapter, attaches it to the RecyclerView and shows the banner ad, and only then
     * starts loading favorites, so the adapter exists when data comes in.
     */
    override fun initViewModel() {
        // create the recipe view holder factory and bind the recipe click listener (provides the favorite feature)
        val clickListener = object : RecipeViewHolderFactory.RecipeClickListener {
            override fun onRecipeClick(recipe: Recipe, position: Int) {
                getViewModelOf(this@FavoriteFragment).changeFavoriteBehavior(recipe, position)
            }
        }
        val viewHolderFactory = RecipeViewHolderFactory(listener = clickListener)
        // wrap it in a selectable adapter that opens the recipe details on item click
        val listClickListener = object : ItemClickListener<RecipeItem> {
            override fun onItemClick(item: RecipeItem, longClick: Boolean, itemView: View, position: Int) {
                // Only Recipe items open details; other RecipeItem kinds and the longClick flag
                // are ignored.
                when (item) {
                    is Recipe -> runThrottled(
                        OpenRecipeDetailsAction(
                            fragment = this@FavoriteFragment,
                            recipe = item,
                        )
                    )
                }
            }
        }
        // The field holds this wrapper, not the inner RecipeViewHolderFactory, so the observers update
        // items through it.
        recipesAdapter = SelectableListAdapter(
            viewholderFactory = viewHolderFactory,
            itemClickListener = listClickListener
        )
        // set up the recycler view
        requireView().findViewById<RecyclerView>(R.id.favorite_recyclerview_recipe).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = recipesAdapter
        }

        // show the banner ad
        val adContainer = requireView().findViewById<FrameLayout>(R.id.favorite_adsLayout)
        showBannerAd(adsLayout = WeakReference(adContainer))

        // init view model data
        viewModel.initFavoriteRecipes()
    }

    /**
     * Detaches the adapter's listeners before dropping it from the RecyclerView, then removes the
     * ad container's child views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // detach the adapter listeners and release the views
        (requireView().findViewById<RecyclerView>(R.id.favorite_recyclerview_recipe).adapter as? SelectableListAdapter<*>)?.detachListeners()
        requireView().findViewById<RecyclerView>(R.id.favorite_recyclerview_recipe).apply {
            adapter = null
        }
        requireView().findViewById<FrameLayout>(R.id.favorite_adsLayout).removeAllViews()
    }

    /**
     * Opens the search screen with a "keyword" argument in the bundle, wrapped in runThrottled
     * like the row click.
     */
    override fun onSearchClicked() {
        runThrottled {
            val bundle = Bundle().apply { putString("keyword", "") }
            findNavController().navigate(R.id.action_favoriteFragment_to_searchRecipesListFragment, bundle)
        }
    }
}
