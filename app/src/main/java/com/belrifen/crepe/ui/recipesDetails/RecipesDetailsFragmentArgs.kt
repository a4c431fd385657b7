package com.belrifen.crepe.ui.recipesDetails

import android.os.Bundle
import com.belrifen.domain.models.Recipe

/**
 * The details screen's argument: the recipe under the key "recipe".
 */
class RecipesDetailsFragmentArgs(val recipe: Recipe?) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesDetailsFragmentArgs {
            bundle.classLoader = Recipe::class.java.classLoader
            return RecipesDetailsFragmentArgs(bundle.getParcelable("recipe"))
        }
    }
}
