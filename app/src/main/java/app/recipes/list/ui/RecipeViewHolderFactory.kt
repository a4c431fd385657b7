/*
 * Tells the recipe list which row layout each item needs and builds the matching holder:
 * getViewType maps recipes to 0 and everything else to 1, and createViewHolder inflates the recipe
 * or native ad layout for that number.
 */
package app.recipes.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.selection.ItemViewHolder
import app.list.selection.ItemViewHolderFactory
import app.recipes.model.RecipeItem
import com.belrifen.crepe.R
import com.belrifen.domain.models.Recipe

class RecipeViewHolderFactory(
    private val listener: RecipeClickListener
) : ItemViewHolderFactory<RecipeItem>(){

    // 0: recipe row, 1: native ad row
    override fun getViewType(item: RecipeItem): Int {
        // Any item that is not a Recipe, such as a native ad, gets type 1.
        return if (item is Recipe) 0 else 1
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<RecipeItem> {
        return when (viewType) {
            0 -> {
                val recipeView = LayoutInflater.from(parent.context).inflate(
                    R.layout.itemview_recipe_listitem,
                    parent, false
                )
                RecipeViewHolder(recipeView,listener)
            }
            else -> {
                val adView = LayoutInflater.from(parent.context).inflate(
                    R.layout.itemview_native_ads_item,
                    parent, false
                )
                // Unchecked cast so the ad holder fits the factory's RecipeItem type.
                NativeAdViewHolder(adView) as ItemViewHolder<RecipeItem>
            }
        }
    }

    interface RecipeClickListener {
        fun onRecipeClick(recipe: Recipe, position: Int)
    }

}
