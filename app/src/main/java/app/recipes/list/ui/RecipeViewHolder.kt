/*
 * Binds one recipe row. It shows the title and loads the image when one is named. It tints the
 * favourite icon by state and wires the icon's click to the listener. The visitor count and
 * category label are shown only when they are not empty.
 */
package app.recipes.list.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.listeners.ResourceIds
import app.list.selection.ItemViewHolder
import app.recipes.model.RecipeItem
import app.ui.helpers.NavigationHelper
import com.belrifen.crepe.R
import com.belrifen.domain.models.Recipe

class RecipeViewHolder (
    view: View,
    private val listener: RecipeViewHolderFactory.RecipeClickListener
) : ItemViewHolder<RecipeItem>(view) {

    override fun bind(item: RecipeItem) {
        (item as Recipe).run {
            itemView.findViewById<TextView>(ResourceIds.recipe_item_name).text = title
            if(img.isNotEmpty())
                NavigationHelper.loadImage(itemView.findViewById(ResourceIds.recipe_item_img), "http://recipes.example/$img")

            // The tint is set on every bind, so a reused row never keeps the previous recipe's
            // favourite colour.
            itemView.findViewById<ImageView>(ResourceIds.recipe_item_is_fav).imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        if (isFav) R.color.color_red else R.color.white
                    ))


            itemView.findViewById<ImageView>(ResourceIds.recipe_item_is_fav)
                .setOnClickListener {
                    // The position is read at click time, not bind time, and passed along with the
                    // recipe.
                    listener.onRecipeClick(this, adapterPosition)
                }

            // Visibility is set in both branches because rows are reused. An empty count hides the
            // view, so a recycled row never shows an old count.
            if(noOfVisitors == "")
                itemView.findViewById<TextView>(ResourceIds.recipe_item_noOfVisitors_txt).visibility = View.GONE
            else{
                itemView.findViewById<TextView>(ResourceIds.recipe_item_noOfVisitors_txt).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ResourceIds.recipe_item_noOfVisitors_txt).text = noOfVisitors
            }

            if(categoryName.isEmpty())
                itemView.findViewById<TextView>(ResourceIds.recipe_item_cat_name).visibility = View.GONE
            else{
                itemView.findViewById<TextView>(ResourceIds.recipe_item_cat_name).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ResourceIds.recipe_item_cat_name).text = categoryName
            }

        }
    }
}
