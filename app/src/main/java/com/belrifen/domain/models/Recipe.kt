/*
 * Models one recipe as a list item and a Parcelable, so it can pass between Android components.
 * Its seven fields are written to and read from a Parcel in one fixed order.
 */
package com.belrifen.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.recipes.model.RecipeItem

data class Recipe constructor(
        val fileLink: String,
        val id: String,
        val img: String,
        val title: String,
        var noOfVisitors: String,
        var categoryName: String,
        var isFav: Boolean = false) : RecipeItem, Parcelable {

    override fun getItemId(): Long {
        // Parses id as a decimal number, so "42" gives 42L; a non-numeric id throws
        // NumberFormatException.
        return id.toLong()
    }

    override fun getDisplayText(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileLink)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(noOfVisitors)
        parcel.writeString(categoryName)
        // Stores isFav as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isFav) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recipe> {
        /**
         * Reads must keep writeToParcel's order, and any null string fails at its !!.
         */
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }

}
