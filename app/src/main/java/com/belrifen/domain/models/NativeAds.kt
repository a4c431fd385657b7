/*
 * Wraps a native ad as a RecipeItem, with item id always 0 and empty display text.
 */
package com.belrifen.domain.models

import com.google.android.gms.ads.formats.UnifiedNativeAd
import app.recipes.model.RecipeItem

class NativeAds(val unifiedNativeAd: UnifiedNativeAd) : RecipeItem {

    override fun getItemId(): Long {
        return 0
    }

    override fun getDisplayText(): String {
        return ""
    }
}
