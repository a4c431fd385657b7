/*
 * Shows a paged, vertical list of recipes and routes taps to favorite toggling, recipe details,
 * search and favorites screens. Loading starts in onCreate; recipesResultData then drives the
 * progress bar, the retry layout and errors, and hands successful data to viewModel.addRecipes.
 * recipeItemsData replaces the whole adapter list and swaps the progress bar for the list, while
 * favoriteChangeData updates a single row. Both of those observers use the lateinit
 * recipesAdapter, so initViewModel must have assigned it before either one delivers a value.
 */
package com.belrifen.crepe.ui.recipesList

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.selection.ItemClickListener
import app.list.selection.SelectableListAdapter
import app.ui.interstitial.InterstitialTrigger
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import app.util.Result
import app.analytics.AnalyticsTracker
import app.analytics.Event
import com.belrifen.crepe.R
import app.recipes.list.ui.RecipeDetailsClickAction
import app.recipes.list.ui.RecipeViewHolderFactory
import app.recipes.list.ui.RecipesPaginationListener
import app.remote.error.ApiException
import com.belrifen.domain.models.Recipe
import app.recipes.model.RecipeItem
import app.ui.helpers.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class RecipesListFragment : BaseFragment(R.layout.fragment_recipes_list) {

  val viewModel: RecipesListViewModel by viewModel()
  private lateinit var recipesAdapter: SelectableListAdapter<RecipeItem>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, not on each view creation, so a re-created view does not
    // reload by itself; its new observers get the LiveData's latest value instead.
    viewModel.loadRecipesList()
  }

  override fun initToolbar() {
    // Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
    // and added again with the next view.
    viewModel.recipesResultData.observe(viewLifecycleOwner) {
      when (it) {
        Result.Loading -> {
          requireView().apply {
            findViewById<View>(R.id.noInternetLayout).visibility = View.GONE
            findViewById<ProgressBar>(R.id.recipesList_progressbar).visibility = View.VISIBLE
          }
        }
        is Result.Success -> viewModel.addRecipes(it.data)
        is Result.Failure -> showError(this, it)
      }
    }
    viewModel.recipeItemsData.observe(viewLifecycleOwner) {
      // The whole list is replaced on every emission, including after pagination adds items.
      recipesAdapter.replaceItems(it)

      requireView().findViewById<ProgressBar>(R.id.recipesList_progressbar).visibility = View.GONE
      requireView().findViewById<RecyclerView>(R.id.recipesList_recyclerview_recipe).visibility = View.VISIBLE
    }

    viewModel.favoriteChangeData.observe(viewLifecycleOwner) {
      // Updates one row from the pair instead of replacing the whole list, so a favorite toggle
      // does not rebind every row.
      recipesAdapter.setItem(it.first, it.second)
    }
  }

  override fun initViews() {
    requireView().apply {
      findViewById<AppToolbar>(R.id.recipesList_toolbar).apply {

        setBackVisibility(false)
        setMenuListener(this@RecipesListFragment)
        setBackListener(this@RecipesListFragment)

        setSearchIconVisibility(true)
        setSearchIconListener(this@RecipesListFragment)

        setTitleVisibility(true)

        setFavoriteVisibility(true)
        setFavoriteListener(this@RecipesListFragment)

        setTitle(getString(R.string.app_name))
      }
    }
  }

  override fun initListeners() {
    AnalyticsTracker.instance.logScreen("pageType_recipesListFragment", requireActivity())
  }

  override fun initViewModel() {
    // Retry repeats the initial load, so it goes through the same Loading state, which hides this
    // layout again.
    requireView().findViewById<View>(R.id.noInternetLayout).setOnClickListener {
      viewModel.loadRecipesList()
    }
    recipesAdapter = SelectableListAdapter(
        RecipeViewHolderFactory(object : RecipeViewHolderFactory.RecipeClickListener {
          override fun onRecipeClick(recipe: Recipe, position: Int) {
            // The result comes back through favoriteChangeData, where the row at this position is
            // updated.
            viewModel.changeFavoriteBehavior(recipe, position)
          }
        }),
        object : ItemClickListener<RecipeItem> {
          override fun onItemClick(
              item: RecipeItem,
              longClick: Boolean,
              itemView: View,
              layoutPosition: Int
          ) {
            // The longClick flag is ignored, so short and long clicks both open the same details
            // action.
            runThrottled(RecipeDetailsClickAction(this@RecipesListFragment, item))
          }
        })
    requireView().findViewById<RecyclerView>(R.id.recipesList_recyclerview_recipe).apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = recipesAdapter
    }

    // Must come after the layoutManager assignment above, because a null layoutManager would make
    // the LinearLayoutManager cast throw.
    requireView().findViewById<RecyclerView>(R.id.recipesList_recyclerview_recipe)?.addOnScrollListener(
        RecipesPaginationListener(
            this,
            (requireView().findViewById<RecyclerView>(R.id.recipesList_recyclerview_recipe).layoutManager as LinearLayoutManager)
        )
    )

    showBannerAd(WeakReference(requireView().findViewById<FrameLayout>(R.id.recipesList_adsLayout)))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the listeners and clearing the adapter drops the RecyclerView's hold on callbacks
    // that capture this fragment.
    requireView().findViewById<RecyclerView>(R.id.recipesList_recyclerview_recipe).run {
      (adapter as? SelectableListAdapter<*>)?.detachListeners()
      adapter = null
    }
    requireView().findViewById<FrameLayout>(R.id.recipesList_adsLayout).removeAllViews()

    requireView().findViewById<AppToolbar>(R.id.recipesList_toolbar).apply {
      setBackListener(null)
      setMenuListener(null)
      setSearchIconListener(null)
    }
  }

  override fun onSearchClicked() {
    runThrottled {
      checkFragment(this@RecipesListFragment)
      (activity as InterstitialTrigger).countAdAction()
      NavigationHelper.findNavController(this@RecipesListFragment).navigate(
          R.id.action_RecipesListFragment_to_searchRecipesListFragment,
          Bundle().apply {
            putString("keyword", "")
          }
      )
    }
  }

  override fun onFavoriteClicked() {
    runThrottled {
      (activity as InterstitialTrigger).countAdAction()
      NavigationHelper.findNavController(this@RecipesListFragment).navigate(
          R.id.action_dashboardFragment_to_favoriteFragment,
          Bundle()
      )
    }
  }

  companion object {
    /**
     * Logs the recipe's id and title as an open_recipe event.
     */
    fun trackOpenRecipe(
        fragment: RecipesListFragment,
        recipe: Recipe
    ) {
      AnalyticsTracker.instance.logEvent(
          Event(
              "open_recipe",
              mapOf("recipe_id" to recipe.id, "recipe_name" to recipe.title)
          )
      )
    }

    /**
     * Handles every failure. The progress bar is hidden and a message from errorMessage is shown,
     * whatever the error type.
     */
    private fun showError(
        fragment: RecipesListFragment,
        error: Result.Failure
    ) {
      fragment.requireView()
          .findViewById<ProgressBar>(R.id.recipesList_progressbar).visibility = View.GONE
      val throwable = error.throwable

      // A network error also shows the retry layout; the message is errorMessage's.
      if (throwable is ApiException.NetworkException) {
        fragment.requireView().findViewById<View>(R.id.noInternetLayout).visibility = View.VISIBLE
      }
      NavigationHelper.showMessage(fragment, fragment.errorMessage(throwable))
    }

    private fun checkFragment(
      fragment: RecipesListFragment
    ) {
    }
  }
}
