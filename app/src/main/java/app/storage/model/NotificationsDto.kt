/*
 * Carries one notification's id, title, image link, body, date and extra text, and flattens it
 * into a Parcel and back through CREATOR. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package app.storage.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationsDto(
    @JvmField val id: Int? = null,
    @JvmField val title: String,
    @JvmField val imgLink: String,
    @JvmField val body: String,
    @JvmField val date: Long,
    @JvmField val extra: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationsDto> =
      object : Parcelable.Creator<NotificationsDto> {
        override fun createFromParcel(source: Parcel): NotificationsDto {
          // A presence int precedes the optional id; the read order must match writeToParcel
          // exactly.
          val id: Int? = if (source.readInt() != 0) source.readInt() else null
          return NotificationsDto(
              id = id,
              title = source.readString()!!,
              imgLink = source.readString()!!,
              body = source.readString()!!,
              date = source.readLong(),
              extra = source.readString()!!
          )
        }

        // Gives the platform an array of nulls of the requested size when it needs Parcelable
        // arrays.
        override fun newArray(size: Int): Array<NotificationsDto?> = arrayOfNulls(size)
      }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = with(dest) {
    // Writes 1 and then the id when present, or 0 alone when the id is null.
    var idPresent = 0
    if (id != null) {
      idPresent = 1
    }
    dest.writeInt(idPresent)

    if (id != null) {
      dest.writeInt(id)
    }
    writeString(title)
    writeString(imgLink)
    writeString(body)
    writeLong(date)
    writeString(extra)
  }
}
