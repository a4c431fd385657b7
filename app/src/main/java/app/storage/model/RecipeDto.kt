/*
 * Holds one recipe's id, links, title, visitor count as text, category and favourite flag, and
 * makes it Parcelable so it can travel in a Parcel. Six strings are written, then one int, and
 * they are read back in that same order.
 */
package app.storage.model

import android.os.Parcel
import android.os.Parcelable

data class RecipeDto(
    @JvmField val id: String,
    @JvmField val fileLink: String,
    @JvmField val img: String,
    @JvmField val title: String,
    @JvmField val noOfVisitors: String,
    @JvmField val categoryName: String,
    @JvmField val isFav: Boolean
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecipeDto> = object : Parcelable.Creator<RecipeDto> {
      // Arguments are read in constructor order, which must match the write order in
      // writeToParcel.
      override fun createFromParcel(source: Parcel): RecipeDto = RecipeDto(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readInt() != 0
      )

      override fun newArray(size: Int): Array<RecipeDto?> = arrayOfNulls(size)
    }
  }

  /**
   * No file descriptors are written, so the content flags are 0.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = with(dest) {
    writeString(id)
    writeString(fileLink)
    writeString(img)
    writeString(title)
    writeString(noOfVisitors)
    writeString(categoryName)
    // Stored as 1 or 0; any non-zero int reads back as true.
    writeInt((if (isFav) 1 else 0))
  }
}
