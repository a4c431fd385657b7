package i.a.a.ui.update

import android.os.Parcel
import android.os.Parcelable

/**
 * This class contains information for prompting the user to update.
 *
 * @property updateMessage the message to be shown to the user
 * @property updateUrl the url of the update
 * @property isForceUpdate indicates whether the update is forced
 */
data class ForcedUpdateRequest(
    val updateMessage: String,
    val updateUrl: String,
    val isForceUpdate: Boolean
) : Parcelable {
    /**
     * Fields are written in declaration order, with the boolean stored as 1 or 0. createFromParcel
     * must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateMessage)
        parcel.writeString(updateUrl)
        parcel.writeInt(if (isForceUpdate) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForcedUpdateRequest> {
        /**
         * A null string in the parcel fails the non-null assertion. Any nonzero int reads back as
         * a forced update.
         */
        override fun createFromParcel(parcel: Parcel): ForcedUpdateRequest {
            return ForcedUpdateRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<ForcedUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
