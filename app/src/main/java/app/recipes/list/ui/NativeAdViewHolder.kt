/*
 * RecipeViewHolderFactory uses this holder for non-recipe rows; bind looks up ad_headline on every
 * call instead of keeping the view.
 */
package app.recipes.list.ui

import android.view.View
import android.widget.TextView
import app.list.selection.ItemViewHolder
import com.belrifen.crepe.R
import com.belrifen.domain.models.NativeAds

/**
 * A native ad row: shows the ad's headline.
 */
class NativeAdViewHolder(view: View) : ItemViewHolder<NativeAds>(view) {

    override fun bind(item: NativeAds) {
        itemView.findViewById<TextView>(R.id.ad_headline).text = item.unifiedNativeAd.headline
    }
}
